/*
 * Drives the login screen under Robolectric and checks what is stored through MMKVUtils and which
 * screen comes next. Each test registers a fresh phone, fills the bound fields, clicks, and waits
 * with AppHost.waitUntil for the asynchronous reply. What success does depends on how the screen
 * was opened: from the mine tab it restarts HomeActivity, while a screen started for a result only
 * finishes with RESULT_OK.
 */
package com.garlevel.sgnews.account

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.AppHost.follow
import com.garlevel.sgnews.account.Account.loading
import com.garlevel.sgnews.AppHost.toast
import com.garlevel.sgnews.account.Account.view
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {
    @Before
    fun setUp() = Account.reset()

    @Test
    fun loginFromTheMineTabStoresTheMemberAndGoesHome() {
        val phone = Account.newPhone()
        Account.register(phone, "abc123")
        val (home, mine) = Account.mineTab()
        mine.view<TextView>(R.id.logout_tv).performClick()
        val login = follow(home, LoginActivity::class.java)
        login.binding.phoneEt.setText("1234567")
        login.binding.pwdEt.setText("abc123")
        // A seven-digit number is refused on the client before any request, so the toast is read
        // without waiting.
        login.binding.loginTv.performClick()
        assertEquals("请输入正确手机号", toast())
        login.binding.phoneEt.setText(phone)
        login.binding.loginTv.performClick()
        // Success finishes the screen asynchronously, and waiting on isFinishing means the restart
        // intent has been recorded before it is read.
        AppHost.waitUntil("home restarted") { login.isFinishing }
        val again = shadowOf(login).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, again.component!!.className)
        // Both flags together make HomeActivity replace the whole task instead of stacking over
        // the old home screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, again.flags)
        // The member is kept with its fields in clear, as the profile screens read and re-encrypt them
        val member = MMKVUtils.getUserInfo()
        assertEquals(listOf(phone, phone, phone), listOf(member.memcode, member.phonenumber, member.nickname))
        val (_, mineAgain) = Account.mineTab()
        assertEquals(phone, mineAgain.view<TextView>(R.id.nickname_tv).text.toString())
        assertEquals("ID：${member.id}", mineAgain.view<TextView>(R.id.userid_tv).text.toString())
    }

    @Test
    fun aWrongPasswordStoresNothingAndTheRightOneReturnsToTheAskingScreen() {
        val phone = Account.newPhone()
        Account.register(phone, "abc123")
        val asking = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screen is opened for a result with request code 100, so success should return a
        // result rather than start home.
        LoginActivity.actionStartResult(asking, 100)
        val login = follow(asking, LoginActivity::class.java)
        login.binding.phoneEt.setText(phone)
        login.binding.pwdEt.setText("abc124")
        login.binding.loginTv.performClick()
        AppHost.waitUntil("refused") { toast() == "密码错误" }
        // A wrong password gives exactly one toast, takes the spinner down, keeps the stored id at
        // -1 and leaves the screen open for a retry.
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(loading())
        assertEquals(-1, MMKVUtils.getUserId())
        assertFalse(login.isFinishing)
        login.binding.pwdEt.setText("abc123")
        login.binding.loginTv.performClick()
        AppHost.waitUntil("result") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // No started activity shows that the for-result path skips the home restart.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(phone, MMKVUtils.getUserInfo().memcode)
    }

    @Test
    fun otherPlatformSignInIsReportedUnavailable() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        for (button in listOf(login.binding.wxLogin, login.binding.qqLogin, login.binding.xlLogin)) {
            button.performClick()
            // toast() returns only the latest toast, so the test waits once per button before
            // clicking the next.
            AppHost.waitUntil("reported") { toast()?.contains("unavailable") == true }
            assertFalse(loading())
        }
        // None of the three buttons stores a member or closes the screen.
        assertEquals(-1, MMKVUtils.getUserId())
        assertFalse(login.isFinishing)
    }
}
