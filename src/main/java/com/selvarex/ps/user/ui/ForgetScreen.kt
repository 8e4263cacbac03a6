/*
 * Renders the forgot-password form, with phone number, verification code and new password fields
 * kept in local remembered state, and two buttons that hand those values to the UserViewModel. The
 * view model drives the screen back through three flows. codeTimes counts down before sending is
 * allowed again. changeState moves the screen between idle, a blocking spinner, a success toast
 * that navigates up, and a failure toast. handlerMessageState feeds general toasts. Checks in this
 * screen are limited to an 11-character length test before sending a code and a non-blank test
 * before submitting.
 */
package com.selvarex.ps.user.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvarex.ps.R
import com.selvarex.ps.user.UserViewModel
import com.selvarex.ps.widget.NormalAppBar

@Composable
fun ForgetScreen(viewModel: UserViewModel, navigateUp: () -> Unit) {
    val context = LocalContext.current
    // The three inputs use remember rather than rememberSaveable, so typed values survive
    // recomposition but are lost if the activity is recreated.
    var mobile by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // The initial value 0 means the send button starts enabled before the flow emits anything, and
    // any positive value is treated as a running countdown.
    val codeTimes by viewModel.codeTimes.collectAsState(initial = 0)
    val changeState by viewModel.changeState.collectAsState(initial = ProcessState.Normal)
    // The view model's messages (发送成功 after 发送, a failed send, server text) show as toasts,
    // except beside a success, which shows its own.
    val message by viewModel.handlerMessageState.collectAsState()
    // Keyed on the message text, so the effect reruns only when the text changes, and the same
    // message emitted twice in a row yields one toast. The changeState check uses the value
    // current when the effect launches.
    LaunchedEffect(message) {
        if (message.isNotEmpty() && changeState != ProcessState.Success) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    // These branches run inside composition, so each state's toast or dialog is tied to whatever
    // changeState currently holds; the toasts and navigation run once on entering Success or Fail.
    when (changeState) {
        ProcessState.Normal -> {
        }

        ProcessState.Processing -> {
            // The empty onDismissRequest keeps the spinner open on back press or outside taps,
            // blocking the form until changeState leaves Processing.
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }

        ProcessState.Success -> {
            // Keying on changeState makes the toast and navigateUp fire once on entering Success,
            // not on every recomposition of this branch.
            LaunchedEffect(changeState) {
                Toast.makeText(context, "修改成功...", Toast.LENGTH_SHORT).show()
                navigateUp()
            }
        }

        is ProcessState.Fail -> {
            // An explicit cast is needed because changeState is a delegated property, so the is
            // check above cannot smart-cast it.
            val msg = (changeState as ProcessState.Fail).message
            LaunchedEffect(changeState) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        content = {
            val (topBar, icon, input, button) = createRefs()
            NormalAppBar(modifier = Modifier.constrainAs(topBar) {
                top.linkTo(parent.top)
            }, "忘记密码", navigateUp)
            Image(
                painter = painterResource(R.drawable.default_icon),
                contentDescription = "icon",
                modifier = Modifier
                    .size(60.dp)
                    .constrainAs(icon) {
                        // Centers the icon horizontally.
                        linkTo(parent.start, parent.end)
                        // Centers the icon vertically in the gap between the app bar and the input
                        // column, so it moves with the column.
                        linkTo(topBar.bottom, input.top)
                    }
            )
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .constrainAs(input) {
                        // A bias of 0.3 places the column 30% of the way down the free vertical
                        // space, above center, and this does not depend on the app bar.
                        linkTo(parent.top, parent.bottom, bias = 0.3f)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                UserTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp),
                    value = mobile,
                    onValueChange = { mobile = it },
                    icon = Icons.Filled.Phone,
                    label = "手机号",
                    keyboardType = KeyboardType.Phone
                )
                // The Box stacks the send button over the right end of the code field instead of
                // giving it its own row.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(top = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    UserTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = code,
                        onValueChange = { code = it },
                        icon = Icons.Filled.VerifiedUser,
                        label = "验证码",
                        keyboardType = KeyboardType.Number
                    )
                    // The button is enabled only while codeTimes is 0, so a running countdown
                    // blocks resending. The click checks only that mobile has exactly 11
                    // characters, so "12345" shows 手机号错误 and sendCode is never called.
                    TextButton(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(top = 4.dp, end = 4.dp),
                        enabled = codeTimes == 0,
                        onClick = {
                            if (mobile.length != 11) {
                                Toast.makeText(context, "手机号错误", Toast.LENGTH_SHORT).show()
                            } else {
                                viewModel.sendCode(mobile)
                            }
                        }) {
                        // The label shows the remaining countdown. For example, codeTimes 42
                        // displays "42秒", and it returns to 发送 when the count reaches 0.
                        Text(
                            text = if (codeTimes == 0) "发送" else "$codeTimes" + "秒",
                            color = Color.Black
                        )
                    }
                }
                UserTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(top = 16.dp),
                    value = password,
                    onValueChange = { password = it },
                    icon = Icons.Filled.Lock,
                    label = "新密码",
                    keyboardType = KeyboardType.Text
                )
            }
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .constrainAs(button) {
                        // Only the top is constrained. The width comes from fillMaxWidth and the
                        // 32dp side padding, which keeps it aligned with the fields.
                        top.linkTo(input.bottom, margin = 24.dp)
                    },
                onClick = {
                    if (mobile.isBlank() || code.isBlank() || password.isBlank()) {
                        // isBlank treats whitespace-only input as empty, so a password of "   "
                        // shows this toast. Mobile length is not rechecked here, so any non-blank
                        // number reaches changePassword.
                        Toast.makeText(context, "参数不能为空", Toast.LENGTH_SHORT).show()
                    } else {
                        // The strings are passed untrimmed, and the outcome returns only through
                        // changeState, which the when block above turns into the spinner, toast or
                        // navigation.
                        viewModel.changePassword(mobile, code, password)
                    }
                },
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp)
            ) {
                Text(
                    text = "提交",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    )
}
