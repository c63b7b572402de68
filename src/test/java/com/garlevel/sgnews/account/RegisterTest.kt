/*
 * Drives the registration and password-reset screens end to end under Robolectric, checking what
 * the user sees at each step. The first test goes from the login screen to registration. It then
 * returns through the forgot-password link to set a new password, and proves the new password
 * works by signing in through Account. The second test sends a code one character short, checks
 * that the register screen stays open after the refusal, then retries with the full code. Codes
 * are read with AppHost.lastCode for the phone, so each send press has to come before its code is
 * typed.
 */
package com.garlevel.sgnews.account

import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.AppHost.follow
import com.garlevel.sgnews.AppHost.toast
import com.garlevel.sgnews.ui.login.FindPwdActivity
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.ui.login.RegisterActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class RegisterTest : AppTest() {
    @Before
    fun setUp() = Account.reset()

    @Test
    fun registerThenResetThePasswordThenLogIn() {
        val phone = Account.newPhone()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.registerTv.performClick()
        val register = follow(login, RegisterActivity::class.java)
        register.binding.phoneEt.setText(phone)
        register.binding.sendMsg.performClick()
        // A send-button label ending in "s" marks the running countdown, and the next assertion
        // expects the button to be unclickable while it runs.
        AppHost.waitUntil("countdown") { register.binding.sendMsg.text.endsWith("s") }
        assertFalse(register.binding.sendMsg.isClickable)
        register.binding.pwdEt.setText("abc123")
        register.binding.codeEt.setText(AppHost.lastCode(phone))
        register.binding.registerTv.performClick()
        // This first press comes before the policy box is ticked, so the expected toast asks the
        // user to agree to the privacy policy; ticking it lets the second press through.
        assertEquals("请查看并同意隐私政策", toast())
        register.binding.checkedAuthcl.performClick()
        register.binding.registerTv.performClick()
        AppHost.waitUntil("registered") { register.isFinishing }
        assertEquals("注册成功", toast())

        login.binding.forgetPwd.performClick()
        val find = follow(login, FindPwdActivity::class.java)
        find.binding.phoneEt.setText(phone)
        find.binding.sendMsg.performClick()
        AppHost.waitUntil("countdown") { find.binding.sendMsg.text.endsWith("s") }
        find.binding.pwdEt.setText("xyz789")
        find.binding.codeEt.setText(AppHost.lastCode(phone))
        find.binding.confirmTv.performClick()
        AppHost.waitUntil("reset") { find.isFinishing }
        assertEquals("设置成功", toast())

        // Signing in with the reset password, and getting back a member whose memcode equals the
        // phone, shows that the reset took effect.
        assertEquals(phone, Account.signIn(phone, "xyz789").memcode)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheScreenStaysForTheRightOne() {
        val phone = Account.newPhone()
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.binding.checkedAuthcl.performClick()
        register.binding.phoneEt.setText(phone)
        register.binding.pwdEt.setText("abc123")
        register.binding.sendMsg.performClick()
        AppHost.waitUntil("countdown") { register.binding.sendMsg.text.endsWith("s") }
        val code = AppHost.lastCode(phone)!!
        // Dropping the last character gives a code that is wrong but still non-empty, so the
        // refusal comes from the code check and not from an empty field.
        register.binding.codeEt.setText(code.dropLast(1))
        register.binding.registerTv.performClick()
        AppHost.waitUntil("refused") { toast() == "验证码错误或已过期" }
        assertFalse(register.isFinishing)
        register.binding.codeEt.setText(code)
        register.binding.registerTv.performClick()
        AppHost.waitUntil("registered") { register.isFinishing }
        // After registering, the stored user id is expected to still read -1, so registration
        // alone leaves nobody logged in.
        assertEquals(-1, MMKVUtils.getUserId())
    }
}
