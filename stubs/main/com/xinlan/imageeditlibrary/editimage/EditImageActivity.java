// Stand-in for xinlan's image editor screen (not served): shows the photo; its save writes it as JPEG to the given out path and answers RESULT_OK.
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditImageActivity extends Activity {
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";

    public static void start(Activity context, String editImagePath, String outputPath, int requestCode) {
        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra(FILE_PATH, editImagePath);
        intent.putExtra(EXTRA_OUTPUT, outputPath);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = BitmapFactory.decodeFile(getIntent().getStringExtra(FILE_PATH));
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        // This stub offers only a save button over the photo, unlike the library's editor screen,
        // which has its own editing tools such as filters, cropping, rotation, stickers, text and
        // painting.
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save(photo));
        box.addView(save);
        ImageView image = new ImageView(this);
        image.setImageBitmap(photo);
        box.addView(image);
        setContentView(box);
    }

    private void save(Bitmap photo) {
        File out = new File(getIntent().getStringExtra(EXTRA_OUTPUT));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
