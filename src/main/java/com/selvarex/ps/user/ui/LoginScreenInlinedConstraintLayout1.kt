/*
 * Lays out the login screen inside a ConstraintLayout scope that the caller supplies, and then
 * hands the resulting constraints back to that layout. On each composition it writes the content
 * tracker, marks the composition source as content if it is still unknown, and resets the scope.
 * It then constrains seven pieces: the app bar, the icon, the phone and password fields, the login
 * button, the forgot-password and register links, and the agreement row. All values come in as
 * parameters; edits go out through the change callbacks and login goes to viewModel. After a
 * successful composition, a SideEffect snapshots the scope's constraints and either seeds start
 * and end or sends the snapshot through channel.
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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.selvarex.ps.R
import com.selvarex.ps.user.UserViewModel
import com.selvarex.ps.widget.NormalAppBar
import kotlinx.coroutines.channels.Channel

// Inlined ConstraintLayout implementation
@Composable
fun LoginScreenInlinedConstraintLayout1(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    channel: Channel<ConstraintSet>,
    navigateUp: () -> Unit,
    mobile: String,
    password: String,
    context: Context,
    checked: Boolean,
    viewModel: UserViewModel,
    navigateToForget: () -> Unit,
    changeMobile: (String) -> Unit,
    changePassword: (String) -> Unit,
    navigateToRegister: () -> Unit,
    changeChecked: (Boolean) -> Unit,
    navigateToPrivacy: (Int) -> Unit
) {
    // Written on every pass, not only the first, so the caller's tracker state is touched each
    // time this content recomposes.
    contentTracker.value = Unit
    // Only an Unknown source is set to Content; any other value already recorded is left
    // unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clearing the scope first makes createRefs and constrainAs below rebuild the constraint
    // container from scratch, instead of adding onto the previous pass.
    scope.reset()
    with(scope) {
        // The seven names must match the seven constrainAs calls below; adding a widget means
        // adding a name here.
        val (topBarRef, buttonIconRef, inputFieldsRef, loginButtonRef, forgetPswRef, toRegisterRef, bottomNoteRef) =
            createRefs()

        NormalAppBar(
            Modifier.constrainAs(topBarRef) {
                // The app bar gets only a top link, so it sits at the top of the layout.
                top.linkTo(parent.top)
            },
            "登录",
            navigateUp
        )

        Image(
            painter = painterResource(id = R.drawable.default_icon),
            contentDescription = "icon",
            modifier = Modifier
                .size(60.dp)
                .constrainAs(buttonIconRef) {
                    // Linking the icon's top to the app bar and its bottom to the fields centres
                    // the 60dp icon vertically in the gap between them.
                    top.linkTo(topBarRef.bottom)
                    bottom.linkTo(inputFieldsRef.top)
                    centerHorizontallyTo(parent)
                }
        )

        // 竖向拍一个写入框
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
                .constrainAs(inputFieldsRef) {
                    // The field column is centred in the whole layout, and the icon and login
                    // button are placed relative to it. Because the 24dp bottom padding comes
                    // before constrainAs, it counts in the column's bounds and becomes the gap
                    // above the button.
                    centerTo(parent)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Phone number field, with the phone keyboard and edits sent to changeMobile.
            UserTextField(
                Modifier.fillMaxWidth()
                    .padding(horizontal = 32.dp),
                mobile,
                changeMobile,
                Icons.Filled.Phone,
                "手机号",
                KeyboardType.Phone
            )
            // The password field adds 16dp of top spacing and masks its text with
            // PasswordVisualTransformation.
            UserTextField(
                Modifier.fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp),
                password,
                changePassword,
                Icons.Filled.Lock,
                "密码",
                KeyboardType.Text,
                PasswordVisualTransformation()
            )
        }

        // Login receives the current mobile, password and agreement state exactly as they were
        // passed in.
        Button(
            onClick = {
                viewModel.login(context, mobile, password, checked)
            },
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 32.dp)
                .constrainAs(loginButtonRef) {
                    // The button has only a vertical link; its width comes from fillMaxWidth with
                    // 32dp side padding.
                    top.linkTo(inputFieldsRef.bottom)
                },
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            Text(text = "登录")
        }

        TextButton(
            onClick = navigateToForget,
            modifier = Modifier.constrainAs(forgetPswRef) {
                top.linkTo(loginButtonRef.bottom)
                // Aligned to the button's start edge, while the register link uses its end edge,
                // so the two links sit below the button at opposite ends.
                start.linkTo(loginButtonRef.start)
            }
        ) {
            Text(text = "忘记密码")
        }

        TextButton(
            onClick = {
                navigateUp()
                navigateToRegister()
            },
            modifier = Modifier.constrainAs(toRegisterRef) {
                top.linkTo(loginButtonRef.bottom)
                end.linkTo(loginButtonRef.end)
            }
        ) {
            Text(text = "注册")
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.constrainAs(bottomNoteRef) {
                // The agreement row is pinned to the bottom centre. navigationBarsPadding is
                // applied after constrainAs, which keeps the row clear of the navigation bar
                // inset.
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
            }.navigationBarsPadding(),
            horizontalArrangement = Arrangement.Start
        ) {
            // The checkbox shows the passed-in checked value and only reports taps through
            // changeChecked.
            Checkbox(
                checked = checked,
                onCheckedChange = changeChecked,
                enabled = true
            )
            Text(
                text = "已阅读并同意",
                modifier = Modifier.padding(start = 2.dp),
                color = Color.Black,
                fontSize = 12.sp
            )
            Text(
                text = "《用户协议》",
                modifier = Modifier.clip(
                    shape = RoundedCornerShape(
                        4.dp
                    )
                )
                    .clickable {
                        // Index 0 opens the user agreement.
                        navigateToPrivacy(0)
                    },
                color = Color.Blue,
                fontSize = 12.sp
            )
            Text(
                text = "和",
                color = Color.Black,
                fontSize = 12.sp
            )
            Text(
                text = "《隐私政策》",
                modifier = Modifier.clip(
                    shape = RoundedCornerShape(
                        4.dp
                    )
                )
                    .clickable {
                        // Index 1 opens the privacy policy.
                        navigateToPrivacy(1)
                    },
                color = Color.Blue,
                fontSize = 12.sp
            )
        }
    }

    // Hand the constraints built in this pass over to the layout
    SideEffect {
        // The container is cloned so that the reset on the next pass cannot change the snapshot
        // that has already been handed over.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // On the first pass, both start and end are set to the same snapshot; on later passes, the
        // snapshot goes through the channel instead.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = constraintSet
        } else {
            // trySend does not suspend, and its result is not checked here.
            channel.trySend(constraintSet)
        }
    }
}
