/*
 * Covers the profile screen EditUserInfoActivty and the screens it leads to: avatar upload,
 * nickname change, logout, password change, phone binding and change, and unregistering. setUp
 * calls Account.allowPicking, and each avatar test names a file with Account.picture before
 * clicking the avatar. After each server reply the test checks member state through MMKVUtils,
 * waiting with AppHost.waitUntil. The last test takes the network away to check that every failing
 * request takes the loading spinner down.
 */
package com.garlevel.sgnews.account

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import com.garlevel.sgnews.R
import com.garlevel.sgnews.account.Account.dialog
import com.garlevel.sgnews.AppHost.follow
import com.garlevel.sgnews.account.Account.loading
import com.garlevel.sgnews.AppHost.next
import com.garlevel.sgnews.AppHost.start
import com.garlevel.sgnews.AppHost.toast
import com.garlevel.sgnews.account.Account.view
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.dialog.ModifyNikename
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.ui.login.ChangeUserPhoneActivity
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.ui.login.LoginViewModel
import com.garlevel.sgnews.ui.login.ModifypwdActivity
import com.garlevel.sgnews.ui.mine.activity.EditUserInfoActivty
import com.garlevel.sgnews.ui.mine.activity.UnregishterAccountActivity
import com.garlevel.sgnews.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {
    @Before
    fun setUp() {
        Account.reset()
        Account.allowPicking()
    }

    private fun rename(edit: EditUserInfoActivty, name: String): ModifyNikename {
        // Opens the nickname dialog, types the name and confirms. It returns the dialog so a test
        // can retype after a refusal.
        edit.binding.nickCl.performClick()
        val dialog = dialog(edit, ModifyNikename::class.java)
        dialog.view<EditText>(R.id.dialog_et).setText(name)
        dialog.view<View>(R.id.sure_bt).performClick()
        return dialog
    }

    @Test
    fun avatarNicknameAndLogoutFromTheProfileScreen() {
        val phone = Account.member()
        val (home, mine) = Account.mineTab()
        mine.view<View>(R.id.head_iv).performClick()
        val edit = follow(home, EditUserInfoActivty::class.java)
        // The phone is shown masked with four asterisks, so 13800138000 would read 138****8000.
        assertEquals(phone.take(3) + "****" + phone.takeLast(4), edit.binding.phoneTv.text.toString())

        Account.picture(edit, "head.png")
        edit.binding.headIv.performClick()
        // The avatar counts as uploaded once the stored photo URL lies under
        // baseUrl/upload/files/.
        AppHost.waitUntil("avatar") { MMKVUtils.getUserInfo().photo?.startsWith(AppHost.baseUrl + "/upload/files/") == true }
        assertFalse(loading())

        // An empty name is refused on the client, and the dialog stays open so the same dialog can
        // be filled again.
        val dialog = rename(edit, "")
        assertEquals("请输入您的新昵称", toast())
        dialog.view<EditText>(R.id.dialog_et).setText("山水")
        dialog.view<View>(R.id.sure_bt).performClick()
        AppHost.waitUntil("renamed") { edit.binding.nicknameTv.text.toString() == "山水" }
        // Renaming changes only the nickname, and memcode still equals the phone.
        assertEquals(listOf("山水", phone), MMKVUtils.getUserInfo().let { listOf(it.nickname, it.memcode) })

        edit.binding.exitloginTv.performClick()
        dialog(edit, GeneralPromptDialog::class.java).view<View>(R.id.sure_bt).performClick()
        assertEquals(-1, MMKVUtils.getUserId())
        // Logging out clears the user id but keeps a non-empty stored UUID.
        assertTrue(MMKVUtils.getStringData("UUID").isNotEmpty())
        next(edit, HomeActivity::class.java)
        assertTrue(edit.isFinishing)
    }

    @Test
    fun aRenamedMemberChangesThePasswordWithOldAndNewInTheirPlaces() {
        val phone = Account.member("abc123")
        val edit = start(EditUserInfoActivty::class.java)
        // The rename comes first so the test checks that a password change still works for a
        // member whose nickname differs from the phone.
        rename(edit, "改名")
        AppHost.waitUntil("renamed") { edit.binding.nicknameTv.text.toString() == "改名" }
        edit.binding.modifypwd.performClick()
        val change = follow(edit, ModifypwdActivity::class.java)
        change.binding.oldPwdEt.setText("abc123")
        change.binding.newPwdEt.setText("xyz789")
        change.binding.rePwdEt.setText("xyz788")
        change.binding.confirmTv.performClick()
        // A mismatched confirmation is refused locally, without finishing the screen.
        assertEquals("两次密码不一致", toast())
        change.binding.rePwdEt.setText("xyz789")
        change.binding.confirmTv.performClick()
        AppHost.waitUntil("changed") { change.isFinishing }
        assertEquals("密码修改成功，请重新登录", toast())

        // A successful change sends the member back to login. There the old password is refused
        // and only the new one signs in.
        val login = follow(change, LoginActivity::class.java)
        login.binding.phoneEt.setText(phone)
        login.binding.pwdEt.setText("abc123")
        login.binding.loginTv.performClick()
        AppHost.waitUntil("old password refused") { toast() == "密码错误" }
        login.binding.pwdEt.setText("xyz789")
        login.binding.loginTv.performClick()
        AppHost.waitUntil("new password taken") { login.isFinishing }
    }

    @Test
    fun unregisteringNeedsABoundPhone() {
        // A member signed in through another platform has no phone
        val vm = LoginViewModel()
        // A unique wx_ id from nanoTime gives a member with no phone. The reply is cast to
        // Success, so a failed sign-in would throw here instead of passing.
        vm.login3("wx_" + System.nanoTime(), "pw", "微信用户", "")
        AppHost.waitUntil("signed in") { vm.userBean.value != null }
        MMKVUtils.setUserInfo((vm.userBean.value as Success).value)
        val edit = start(EditUserInfoActivty::class.java)
        // Without a phone, the phone field shows the bind label, and unregistering first prompts
        // for binding.
        assertEquals("绑定手机号", edit.binding.phoneTv.text.toString())
        edit.binding.unregisterTv.performClick()
        val prompt = dialog(edit, GeneralPromptDialog::class.java)
        assertEquals("请先绑定手机号后，再进行注销操作", prompt.view<TextView>(R.id.content_tv).text.toString())
        prompt.view<View>(R.id.sure_bt).performClick()

        val bind = follow(edit, ChangeUserPhoneActivity::class.java)
        assertEquals("绑定手机号", bind.binding.titleTv.text.toString())
        // In bind mode the old-phone row is hidden.
        assertEquals(View.GONE, bind.binding.phoneView.visibility)
        val phone = Account.newPhone()
        bind.binding.newPhoneEt.setText(phone)
        bind.binding.sendMsg.performClick()
        // Send-button text ending in "s" marks the running countdown, so the code request was
        // accepted and AppHost.lastCode can read the code.
        AppHost.waitUntil("countdown") { bind.binding.sendMsg.text.endsWith("s") }
        bind.binding.codeEt.setText(AppHost.lastCode(phone))
        bind.binding.confirmTv.performClick()
        AppHost.waitUntil("bound") { bind.isFinishing }
        assertEquals(phone, MMKVUtils.getUserInfo().phonenumber)

        // With a phone now bound, unregistering opens its own screen. Confirming there clears the
        // id and restarts home as a cleared new task.
        edit.binding.unregisterTv.performClick()
        val unregister = follow(edit, UnregishterAccountActivity::class.java)
        unregister.binding.confirmTv.performClick()
        dialog(unregister, GeneralPromptDialog::class.java).view<View>(R.id.sure_bt).performClick()
        AppHost.waitUntil("unregistered") { unregister.isFinishing }
        assertEquals("账号注销成功", toast())
        assertEquals(-1, MMKVUtils.getUserId())
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next(unregister, HomeActivity::class.java).flags)
    }

    @Test
    fun changingABoundPhoneNeedsTheRightOldOne() {
        val phone = Account.member()
        val change = start(ChangeUserPhoneActivity::class.java)
        val newPhone = Account.newPhone()
        change.binding.newPhoneEt.setText(newPhone)
        change.binding.sendMsg.performClick()
        AppHost.waitUntil("countdown") { change.binding.sendMsg.text.endsWith("s") }
        change.binding.codeEt.setText(AppHost.lastCode(newPhone))
        change.binding.confirmTv.performClick()
        // Changing a bound phone requires the old number. An empty field is refused locally, and a
        // wrong number is refused by the server reply while the screen stays open.
        assertEquals("请输入原手机号", toast())
        change.binding.oldPhoneEt.setText(newPhone)
        change.binding.confirmTv.performClick()
        AppHost.waitUntil("refused") { toast() == "原手机号不正确" }
        assertFalse(change.isFinishing)
        change.binding.oldPhoneEt.setText(phone)
        change.binding.confirmTv.performClick()
        AppHost.waitUntil("changed") { change.isFinishing }
        assertEquals(newPhone, MMKVUtils.getUserInfo().phonenumber)
    }

    @Test
    fun aNetworkErrorTakesTheSpinnerDown() {
        Account.member()
        val edit = start(EditUserInfoActivty::class.java)
        Account.picture(edit, "head.png")
        // The network is cut only after the picture is prepared, so just the requests that follow
        // fail.
        Account.offline()
        // Earlier toasts are cleared so that a non-null toast() means this failure's message.
        ShadowToast.reset()
        edit.binding.headIv.performClick()
        AppHost.waitUntil("avatar failed") { toast() != null && !loading() }
        rename(edit, "离线")
        // The spinner is up right after confirming, which shows the request started, and it must
        // come down when the request fails.
        assertTrue(loading())
        AppHost.waitUntil("rename failed") { !loading() }
        edit.binding.modifypwd.performClick()
        val change = follow(edit, ModifypwdActivity::class.java)
        change.binding.oldPwdEt.setText("abc123")
        change.binding.newPwdEt.setText("xyz789")
        change.binding.rePwdEt.setText("xyz789")
        change.binding.confirmTv.performClick()
        assertTrue(loading())
        AppHost.waitUntil("password change failed") { !loading() }
        // A failed password change leaves the screen open.
        assertFalse(change.isFinishing)
    }
}
