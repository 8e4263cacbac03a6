/*
 * Builds the phone-and-password login screen in Jetpack Compose and reacts to the login state that
 * the screen observes from the view model. The typed phone, the password and the agreement
 * checkbox live in local remembered state. The login button's handler is built from these values
 * together with the context and view model. viewModel.loginState drives a blocking progress
 * dialog, a success toast followed by navigateUp, or a failure toast. ConstraintLayout places the
 * widgets, and UserTextField is the shared single-line input used for both fields.
 */
package com.selvarex.ps.user.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvarex.ps.R
import com.selvarex.ps.ui.mine.TYPE_PRIVACY
import com.selvarex.ps.ui.mine.TYPE_USER
import com.selvarex.ps.user.UserViewModel
import com.selvarex.ps.widget.NormalAppBar

/**
 * The screen navigates only through the four callbacks passed in, and it also calls navigateUp
 * itself after a successful login.
 */
@Composable
fun LoginScreen(
    viewModel: UserViewModel,
    navigateUp: () -> Unit,
    navigateToRegister: () -> Unit,
    navigateToForget: () -> Unit,
    navigateToPrivacy: (Int) -> Unit
) {
    // The context is used for the toasts and is also passed on to LoginClickAction.
    val context = LocalContext.current

    // Field text is kept with remember, so it survives recomposition but not a configuration
    // change or a fresh entry to the screen.
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Until the flow emits, the state is taken as Normal, so no dialog or toast shows before the
    // first value.
    val loginState by viewModel.loginState.collectAsState(initial = ProcessState.Normal)

    // Starts unchecked each time the screen enters composition.
    var isAgree by remember { mutableStateOf(false) }

    // Apart from the success and failure effects, these branches run in the composition body
    // rather than in an effect. Whatever they do happens on each composition that sees that state.
    when (loginState) {
        ProcessState.Normal -> {}
        ProcessState.Processing -> {
            // With an empty dismiss handler the dialog ignores back presses and outside taps, so
            // the spinner covers the form for as long as loginState stays Processing.
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }
        ProcessState.Success -> {
            // Keyed on loginState, the effect runs when the state becomes Success rather than on
            // every recomposition, so the toast and navigateUp happen once.
            LaunchedEffect(loginState) {
                Toast.makeText(context, "登录成功...", Toast.LENGTH_SHORT).show()
                navigateUp()
            }
        }
        is ProcessState.Fail -> {
            // Also keyed on the state, so a recomposition with the same failure value does not
            // show the toast again.
            LaunchedEffect(loginState) {
                // loginState is a delegated property, so Kotlin cannot smart-cast it after the is
                // check, and the explicit cast is needed to read the message.
                Toast.makeText(
                    context,
                    (loginState as ProcessState.Fail).message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)) {
        // Seven references, one for each direct child placed below; each constrainAs call uses its
        // own reference.
        val (topMenu, logo, form, btnPass, btnForget, btnRegister, panel) = createRefs()

        NormalAppBar(
            modifier = Modifier.constrainAs(topMenu) {
                top.linkTo(parent.top)
            },
            title = "登录",
            navigateUp = navigateUp,
        )

        Image(
            painter = painterResource(id = R.drawable.default_icon),
            contentDescription = "icon",
            modifier = Modifier
                .size(60.dp)
                .constrainAs(logo) {
                    // Linking both top and bottom centres the logo vertically in the gap between
                    // the app bar and the form.
                    top.linkTo(topMenu.bottom)
                    bottom.linkTo(form.top)
                    centerHorizontallyTo(parent)
                },
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
                .constrainAs(form) {
                    // The form is centred in the whole layout, and the logo above and the login
                    // button below are positioned relative to it.
                    centerTo(parent)
                }
        ) {
            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                value = phone,
                onValueChange = { phone = it },
                icon = Icons.Default.Phone,
                label = "手机号",
                keyboardType = KeyboardType.Phone,
            )

            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp),
                value = password,
                onValueChange = { password = it },
                icon = Icons.Default.Lock,
                label = "密码",
                keyboardType = KeyboardType.Text,
                visualTransformation = PasswordVisualTransformation()
            )
        }

        // LoginClickAction is called during composition with the current phone, password and
        // isAgree, and its result becomes onClick. These are state reads, so each edit or checkbox
        // change recomposes the screen and rebuilds the handler with fresh values.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .constrainAs(btnPass) {
                    // Only the top is linked; fillMaxWidth with 32dp side padding sets the
                    // button's width and horizontal position.
                    top.linkTo(form.bottom)
                },
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(
                vertical = 16.dp
            ),
            // Empty fields, then the agreement; whitespace-only input passes the empty check.
            onClick = LoginClickAction(phone, password, context, isAgree, viewModel),
            content = {
                Text("登录", style = TextStyle(color = Color.White, fontSize = 18.sp))
            }
        )

        TextButton(
            modifier = Modifier
                .constrainAs(btnForget) {
                    top.linkTo(btnPass.bottom)
                    // The forget-password link sits under the button's start edge, and the
                    // register link below mirrors it at the end edge.
                    start.linkTo(btnPass.start)
                },
            onClick = navigateToForget,
            content = {
                Text("忘记密码", style = TextStyle(color = Color.Black, fontSize = 14.sp))
            }
        )

        TextButton(
            modifier = Modifier
                .constrainAs(btnRegister) {
                    top.linkTo(btnPass.bottom)
                    end.linkTo(btnPass.end)
                },
            onClick = {
                navigateUp()
                navigateToRegister()
            },
            content = {
                Text("注册", style = TextStyle(color = Color.Black, fontSize = 14.sp))
            }
        )

        Row(
            modifier = Modifier
                .constrainAs(panel) {
                    // The agreement row is pinned to the bottom, and navigationBarsPadding keeps
                    // it above the system navigation bar.
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                }
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The checkbox only writes isAgree, and the login handler sees the new value after the
            // recomposition it causes.
            Checkbox(checked = isAgree, onCheckedChange = {
                isAgree = it
            })
            Text(
                "已阅读并同意",
                modifier = Modifier.padding(start = 2.dp, end = 0.dp),
                color = Color.Black,
                fontSize = 12.sp
            )
            Text(
                "《用户协议》",
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        // Index 1 opens the user agreement, and index 0 below opens the privacy
                        // policy (PrivacyRoute's TYPE_USER and TYPE_PRIVACY).
                        navigateToPrivacy(TYPE_USER)
                    },
                color = Color.Blue,
                fontSize = 12.sp
            )
            Text(
                "和",
                color = Color.Black,
                fontSize = 12.sp
            )
            Text(
                "《隐私政策》",
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        // The same navigateToPrivacy callback serves both links; only the type
                        // constant passed in differs.
                        navigateToPrivacy(TYPE_PRIVACY)
                    },
                color = Color.Blue,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Wraps OutlinedTextField with black 18sp text, a single line and a black leading icon. Callers
 * choose the keyboard type, and the default VisualTransformation.None shows text exactly as typed,
 * which is why the password field passes PasswordVisualTransformation to mask it.
 */
@Composable
fun UserTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    icon: ImageVector,
    label: String,
    keyboardType: KeyboardType,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // State is hoisted: the field shows only value and reports edits through onValueChange, so the
    // text changes only when the caller writes the new value back, as LoginScreen does for both
    // fields.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        label = {
            Text(
                label
            )
        },
        leadingIcon = {
                      Icon(imageVector = icon, contentDescription = "phone", tint = Color.Black)
        },
        textStyle = TextStyle(color = Color.Black, fontSize = 18.sp),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = visualTransformation
    )
}
