/*
 * Builds the register screen's content inside a ConstraintLayout. The object is invoked as a
 * composable lambda and receives all of its screen state through the constructor. Each call
 * recreates five constraint references and places the app bar, icon, input form, submit button and
 * agreement row against them. The four text fields read and write their own MutableState values.
 * The submit and link callbacks are assembled from those same states. Once composition succeeds, a
 * side effect hands the scope, the two position states and the channel to a helper.
 */
package com.selvarex.ps.user.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selvarex.ps.R
import com.selvarex.ps.user.UserViewModel
import com.selvarex.ps.widget.NormalAppBar
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Lambda

/**
 * Holds every value the content needs as a constructor field, so one invocation sees a fixed
 * snapshot of `checked` and the callbacks and reads live values only through the MutableState
 * fields.
 */
class RegisterScreenConstraintContent(
    private val contentTracker: androidx.compose.runtime.MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val channel: Channel<Any>,
    private val navigateUp: () -> Unit,
    private val dirty: Int,
    private val parentComposer: Composer,
    private val context: Context,
    private val checked: Boolean,
    private val viewModel: UserViewModel,
    private val mobile: MutableState<String>,
    private val checkMobile: MutableState<String>,
    private val password: MutableState<String>,
    private val checkPassword: MutableState<String>,
    private val changeChecked: (Boolean) -> Unit,
    private val navigateToPrivacy: (String) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composition: Int) {
        // Signals the layout that its content was (re)composed
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a marker already set to some other source
        // survives recomposition.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting first lets the createRefs call below hand out references with the same
        // identities on every recomposition, instead of adding new ones each time.
        scope.reset()
        // Destructuring is positional, so the five names get the first five references in order,
        // and each constrainAs call below must use the matching one.
        val (appBar, icon, form, buttons, agreement) = scope.createRefs()
        NormalAppBar(
            scope.constrainAs(
                Modifier,
                appBar,
                appBarConstraint
            ),
            "注册",
            navigateUp
        )
        // The icon's constraint is built from both the app bar and form references, so its
        // position depends on where those two are placed.
        Image(
            painter = painterResource(id = R.drawable.default_icon),
            contentDescription = "icon",
            modifier = scope.constrainAs(
                Modifier.size(60.dp),
                icon,
                iconConstraint(appBar, form)
            )
        )
        Column(
            modifier = scope.constrainAs(
                Modifier.fillMaxWidth(),
                form,
                formConstraint
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each field gets its displayed value and its change handler from helpers fed the same
            // MutableState, so typing writes straight into the state that submit later reads.
            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                value = mobileText(mobile),
                onValueChange = mobileChange(mobile),
                leadingIcon = Icons.Filled.Phone,
                label = "手机号",
                keyboardType = KeyboardType.Phone
            )
            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp),
                value = checkMobileText(checkMobile),
                onValueChange = checkMobileChange(checkMobile),
                leadingIcon = Icons.Filled.Phone,
                label = "确认手机号",
                keyboardType = KeyboardType.Phone
            )
            // The two password fields mask their input with PasswordVisualTransformation; the
            // phone fields show plain text.
            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp),
                value = passwordText(password),
                onValueChange = passwordChange(password),
                leadingIcon = Icons.Filled.Lock,
                label = "密码",
                keyboardType = KeyboardType.Text,
                visualTransformation = PasswordVisualTransformation()
            )
            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp),
                value = checkPasswordText(checkPassword),
                onValueChange = checkPasswordChange(checkPassword),
                leadingIcon = Icons.Filled.Lock,
                label = "确认密码",
                keyboardType = KeyboardType.Text,
                visualTransformation = PasswordVisualTransformation()
            )
        }
        // The click handler is rebuilt on each composition from `checked` and the four field
        // states, so it uses the agreement flag captured at that composition.
        Button(
            onClick = submit(context, checked, viewModel, mobile, checkMobile, password, checkPassword),
            modifier = scope.constrainAs(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                buttons,
                buttonConstraint(form)
            ),
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(vertical = 16.dp),
            content = buttonLabel
        )
        // navigationBarsPadding is chained after constrainAs, so the agreement row keeps its
        // constrained position while staying clear of the system navigation bar.
        Row(
            modifier = scope.constrainAs(
                Modifier,
                agreement,
                agreementConstraint
            ).navigationBarsPadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox shows the `checked` value passed in and never changes it locally; a
            // toggle goes to changeChecked and appears only after the caller recomposes with the
            // new value.
            Checkbox(
                checked = checked,
                onCheckedChange = changeChecked
            )
            Text(
                text = "已阅读并同意",
                modifier = Modifier.padding(start = 2.dp),
                color = Color.Black,
                fontSize = 12.sp
            )
            // Clipping before clickable keeps the click ripple inside the rounded 4.dp corners of
            // the link text.
            Text(
                text = "《用户协议》",
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = userAgreementClick(navigateToPrivacy)),
                color = Color.Blue,
                fontSize = 12.sp
            )
            Text(
                text = "和",
                color = Color.Black,
                fontSize = 12.sp
            )
            // This link and the user-agreement link above both get their handlers from
            // navigateToPrivacy, through two different helpers.
            Text(
                text = "《隐私政策》",
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = privacyPolicyClick(navigateToPrivacy)),
                color = Color.Blue,
                fontSize = 12.sp
            )
        }
        // SideEffect runs after every successful composition, so the helper gets the scope only
        // once all five children have been constrained above.
        SideEffect(registerScreenSideEffect(scope, start, end, channel))
    }
}
