/*
 * Shows a consent dialog built from a string resource. Two markers in that text are found by
 * search, colored and tagged with string annotations. A tap on a tagged span calls
 * navigateToPrivacy with TYPE_USER or TYPE_PRIVACY, and the single button calls onAgree.
 */
package com.selvarex.ps.ui.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.selvarex.ps.R
import com.selvarex.ps.theme.md_theme_dark_primary
import com.selvarex.ps.ui.mine.TYPE_PRIVACY
import com.selvarex.ps.ui.mine.TYPE_USER

/**
 * Tags for the two annotated spans; the click handler queries by tag, so each tag selects one
 * navigation type.
 */
const val agreement = "agreement"
const val privacy = "privacy"

@Composable
fun PolicyDialog(navigateToPrivacy: (Int) -> Unit, onAgree: () -> Unit, onRefuse: () -> Unit) {
    val policyText = stringResource(R.string.policy_text)
    val annotatedText = buildAnnotatedString {
        append(policyText)
        // 高亮关键词
        val agreementIndex = policyText.indexOf("《用户协议》")
        // The range starts at the indexOf result and its end is exclusive; a marker at index 10
        // covers 10 until 16 because the marker is six characters long.
        addStyle(
            SpanStyle(color = md_theme_dark_primary),
            agreementIndex,
            agreementIndex + "《用户协议》".length
        )
        // The annotation covers the same range as the highlight, so a tap on the colored text is
        // exactly what the click handler finds.
        addStringAnnotation(
            tag = agreement,
            annotation = "《用户协议》",
            start = agreementIndex,
            end = agreementIndex + "《用户协议》".length
        )
        val privacyIndex = policyText.indexOf("《隐私政策》")
        addStyle(
            SpanStyle(color = md_theme_dark_primary),
            privacyIndex,
            privacyIndex + "《隐私政策》".length
        )
        addStringAnnotation(
            tag = privacy,
            annotation = "《隐私政策》",
            start = privacyIndex,
            end = privacyIndex + "《隐私政策》".length
        )
    }
    // The dismiss request does nothing, so a tap outside or a back press leaves the dialog open,
    // and only the agree button acts.
    AlertDialog(
        onDismissRequest = {},
        title = {},
        text = {
            ClickableText(
                text = annotatedText,
                style = TextStyle(color = Color.White),
                onClick = { offset ->
                    // 检查点击的位置是否在带有注解的区域内
                    annotatedText.getStringAnnotations(
                        tag = agreement,
                        start = offset,
                        end = offset
                    ).let {
                        // Passing the offset as both start and end returns the annotations whose
                        // range covers the tapped character, and both tags are checked on every
                        // tap.
                        if (it.isNotEmpty()) {
                            navigateToPrivacy(TYPE_USER)
                        }
                    }
                    annotatedText.getStringAnnotations(
                        tag = privacy,
                        start = offset,
                        end = offset
                    ).let {
                        if (it.isNotEmpty()) {
                            navigateToPrivacy(TYPE_PRIVACY)
                        }
                    }
                }
            )
        },
        confirmButton = {
            TextButton(onClick = onAgree) {
                Text("同意")
            }
        },
        dismissButton = {},
        shape = RoundedCornerShape(12.dp)
    )
}
