package com.evrimex.imageedit

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

fun ComposeContentTestRule.onAllNodesWithTextExists(text: String) =
    onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

/**
 * The compose rule's host activity is no activity of the app's manifest: make it known first.
 */
fun hostedBy(rule: TestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}).around(rule)

/**
 * Lets the app read the photos, as the user would.
 */
fun grantPhotos() {
    shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        .grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
}

/**
 * The photo tiles of a picker grid: clickable, with no role and no text.
 */
val isPhotoTile = androidx.compose.ui.test.hasClickAction() and
    androidx.compose.ui.test.SemanticsMatcher.keyNotDefined(androidx.compose.ui.semantics.SemanticsProperties.Role) and
    androidx.compose.ui.test.SemanticsMatcher.keyNotDefined(androidx.compose.ui.semantics.SemanticsProperties.Text)

fun ComposeContentTestRule.awaitText(text: String, timeout: Long = 5000) = waitUntil(timeout) { onAllNodesWithTextExists(text) }
