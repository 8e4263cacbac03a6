/*
 * Shows one of four agreement texts under an app bar, chosen by an integer type. The text comes
 * from string resources, with every "app_name" and "company_name" placeholder replaced by the
 * matching resource values. The privacy type also gets two sections styled in bold green. Both
 * branches then show the text in a vertically scrolling Text below the fixed app bar.
 */
package com.selvarex.ps.ui.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvarex.ps.R
import com.selvarex.ps.widget.NormalAppBar

/**
 * Values accepted by PrivacyRoute's type parameter; the default of 0 selects the privacy text.
 */
const val TYPE_PRIVACY = 0
const val TYPE_USER = 1
const val TYPE_VIP = 2
@Composable
fun PrivacyRoute(type: Int = 0,
                 navigateUp: () -> Unit,) {
    // Remembered across recompositions, so the scroll position survives redraws; only one of the
    // two Text branches uses it at a time.
    val scrollState = rememberScrollState()
    // Any type outside 0 to 2 falls back to the hit_privacy resource, and the app bar title below
    // falls back the same way.
    val text = when (type) {
        TYPE_PRIVACY -> stringResource(R.string.privacy_text)
        TYPE_USER -> stringResource(R.string.user_agreement_text)
        TYPE_VIP -> stringResource(R.string.vip_text)
        else -> stringResource(R.string.hit_privacy)
    }.replace("app_name", stringResource(R.string.app_name)).replace("company_name", stringResource(R.string.company_name))
    Box(
        modifier = Modifier
            .background(Color(0xFFF5F5F5))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            NormalAppBar(
                title = when (type) {
                    TYPE_PRIVACY -> "隐私协议"
                    TYPE_USER -> "用户协议"
                    TYPE_VIP -> "会员服务协议"
                    else -> "隐私政策"
                },
                navigateUp = navigateUp
            )

            // Both branches use identical modifiers and colour; only the privacy text is styled.
            if (type != TYPE_PRIVACY) {
                Text(
                    text = text,
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                        .navigationBarsPadding(),
                    color = Color.Black
                )
            } else {
                // Highlight the sections on information collection and permissions
                val str = AnnotatedString.Builder().apply {
                    append(text)
                    // The span starts at the section 7 heading and ends just before the section 9
                    // heading, so sections 7 and 8 are highlighted; the headings must match the
                    // resource text exactly.
                    val start = text.indexOf("7.个人信息的收集")
                    val end = text.indexOf("9.本隐私政策的更改")
                    addStyle(
                        style = SpanStyle(
                            color = Color.Green,
                            fontWeight = FontWeight.Bold
                        ),
                        start = start,
                        end = end
                    )
                    // Covers section 10 up to the section 11 heading; the search string includes
                    // the space after "10.".
                    val start2 = text.indexOf("10. 权限收集")
                    val end2 = text.indexOf("11.信息安全及SDK的使用")
                    addStyle(
                        style = SpanStyle(
                            color = Color.Green,
                            fontWeight = FontWeight.Bold
                        ),
                        start = start2,
                        end = end2
                    )
                }.toAnnotatedString()
                Text(
                    text = str,
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                        .navigationBarsPadding(),
                    color = Color.Black
                )
            }
        }
    }
}
