/*
 * Runs the family-member screens end to end against the base class's test server. Each test seeds
 * one family owned by ADMIN through family(), may have another user apply through applies(), then
 * opens activities with Robolectric and checks toasts, prompts, list rows and the server's
 * resulting state. Logging in replaces the stored user, so the order of the logIn calls decides
 * who is acting when a screen opens. The tests refer to the one family they create as id "1".
 */
package com.rj.haichen.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.rj.haichen.R;
import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.network.BaseBean;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.ui.Activity.AddMemberActivity;
import com.rj.haichen.ui.Activity.ApplyDetailActivity;
import com.rj.haichen.ui.Activity.ChangeMemberInfoActivity;
import com.rj.haichen.ui.Activity.EditMemberActivity;
import com.rj.haichen.ui.Activity.MemberManagerActivity;
import com.rj.haichen.ui.Activity.SearchFamilyActivity;
import com.rj.haichen.utils.SPManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * J22 to J28: find a family and apply, answer an application, and the member list with add,
 * delete and edit.
 */
public class MemberJobsTest extends FamilyTestBase {

    /**
     * A phone that family() never registers, so it serves as the new member that j26 adds and the
     * number that j28 types in.
     */
    private static final String THIRD = "13800000013";

    /** ADMIN's family 1 on gateway GW-A1; the other users registered. */
    private void family(String... others) {
        server.addUser(ADMIN, PWD);
        // This serial is what j22 types into the search, and the search result shows it back.
        server.family.addGateway("GW-A1", "上海市浦东新区1号");
        server.addFamily(ADMIN, "我的家", "GW-A1");
        // Each extra phone is registered with PWD so that logIn(phone) works for it; with no
        // arguments only ADMIN exists, as in j26 and j28.
        for (String phone : others) server.addUser(phone, PWD);
    }

    /** The user applies to family 1 (J22's request), then ADMIN is logged in. */
    private void applies(String phone) {
        logIn(phone);
        // call() asserts status 1, so a refused application fails the test at this line.
        call(RetrofitClient.getMService().joinFamily("1"));
        // Switches the stored user back to ADMIN, so screens opened afterwards act as the family's
        // admin.
        logIn(ADMIN);
    }

    /**
     * The server keeps messages as JSON, which is also the form ApplyDetailActivity takes under
     * "jsonBean", so the same string serves both uses.
     */
    private static MessageBean message(String json) {
        return new Gson().fromJson(json, MessageBean.class);
    }

    /** The member screen of ADMIN's family for the logged-in user, as the family list opens it. */
    private MemberManagerActivity members(int rows) {
        // familyJson(0) fetches the logged-in user's family list and serialises its first entry,
        // so a user must be logged in before this is called.
        MemberManagerActivity members = open(MemberManagerActivity.class, "familyBeanStr", familyJson(0));
        // Callers pass the member count they expect, for example 2 after an agreed application,
        // and the wait ends only when the adapter count matches it exactly.
        waitRows(members, rows);
        return members;
    }

    @Test
    public void j22FindsAFamilyBySerialAndApplies() {
        family(OTHER);
        logIn(OTHER);
        SearchFamilyActivity search = open(SearchFamilyActivity.class, null, null);
        EditText serial = search.findViewById(R.id.etGateWay);
        // With an empty serial the screen only shows a toast and sends no search.
        click(search, R.id.tvNext);
        assertEquals("请输入网关序列号", lastToast());
        serial.setText("GW-NONE");
        // An unknown serial produces a prompt dialog rather than a toast, so the test waits for
        // prompt() before reading its text.
        click(search, R.id.tvNext);
        waitFor(() -> prompt(search) != null);
        assertEquals("搜索不到该家庭", text(prompt(search).getWindow().getDecorView(), R.id.tvContent));

        serial.setText("GW-A1");
        click(search, R.id.tvNext);
        waitFor(() -> search.findViewById(R.id.llFamilyDetail).getVisibility() == View.VISIBLE);
        assertEquals("家庭名称：我的家", text(search, R.id.tvFamilyName));
        assertEquals("创建者：用户0011", text(search, R.id.tvFamilyCreator));
        assertEquals("家庭位置：上海市浦东新区1号", text(search, R.id.tvFamilyAddress));
        assertEquals("网关序列号：GW-A1", text(search, R.id.tvFamilyCode));
        click(search, R.id.tvFamilyJoin);
        // Joining finishes the search screen, and the toast follows.
        waitFor(search::isFinishing);
        assertEquals("已申请加入", lastToast());

        // The application reaches ADMIN as a son_type 2 message whose title carries the
        // applicant's phone; j52 opens this kind in ApplyDetailActivity.
        MessageBean msg = message(server.family.lastMessage(ADMIN));
        assertEquals(2, msg.getSon_type());
        assertTrue(msg.getTitle().contains(OTHER));
    }

    @Test
    public void j23AgreesToAnApplication() {
        family(OTHER);
        applies(OTHER);
        // The admin's newest message is the application itself, passed as JSON in the same way the
        // message list passes it.
        ApplyDetailActivity apply = open(ApplyDetailActivity.class, "jsonBean", server.family.lastMessage(ADMIN));
        click(apply, R.id.tvApplyAgree);
        confirm(apply, "同意对方加入家庭？");
        waitFor(apply::isFinishing);
        // Agreeing gives OTHER level 2 in family 1 and sends OTHER a son_type 3 reply.
        assertEquals(Integer.valueOf(2), server.family.level(1, OTHER));
        assertEquals(3, message(server.family.lastMessage(OTHER)).getSon_type());
    }

    @Test
    public void j23RejectsWithAReasonAndMayBlock() {
        family(OTHER);
        applies(OTHER);
        ApplyDetailActivity apply = open(ApplyDetailActivity.class, "jsonBean", server.family.lastMessage(ADMIN));
        click(apply, R.id.tvApplyReject);
        // Tapping reject only reveals the reason panel; nothing is sent yet.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.llApplyReject).getVisibility());
        ((EditText) apply.findViewById(R.id.etApplyInput)).setText("  ");
        // A reason made only of spaces counts as empty and is refused with a toast.
        click(apply, R.id.tvApplyConfirm2);
        assertEquals("请输入拒绝理由", lastToast());
        ((EditText) apply.findViewById(R.id.etApplyInput)).setText("不认识");
        ((CheckBox) apply.findViewById(R.id.cbApplyBlack)).setChecked(true);
        click(apply, R.id.tvApplyConfirm2);
        waitFor(apply::isFinishing);

        // The refusal reaches OTHER as son_type 4 with the reason as its content, and OTHER gets
        // no level in family 1.
        MessageBean answer = message(server.family.lastMessage(OTHER));
        assertEquals(4, answer.getSon_type());
        assertEquals("不认识", answer.getContent());
        assertNull(server.family.level(1, OTHER));
        // blocked: a new application is refused
        logIn(OTHER);
        // The raw request is used here instead of call(), because call() would fail on the
        // expected status 0.
        BaseBean<String> again = RetrofitClient.getMService().joinFamily("1").blockingFirst();
        assertEquals(0, again.status);
    }

    @Test
    public void j25ListsTheMembers() {
        family(OTHER);
        applies(OTHER);
        // ADMIN accepts the pending application directly through the API, so the screen opens with
        // two members.
        call(RetrofitClient.getMService().agreeJoin("1"));
        MemberManagerActivity members = members(2);
        // Row 0 is the admin and row 1 is the new member.
        assertEquals("姓名：用户0011", text(row(members, 0), R.id.tvMemberName));
        assertEquals("家庭身份：管理员", text(row(members, 0), R.id.tvMemberIdentity));
        assertEquals("账号：" + ADMIN, text(row(members, 0), R.id.tvMemberAccount));
        assertEquals("家庭身份：成员", text(row(members, 1), R.id.tvMemberIdentity));
        assertEquals("账号：" + OTHER, text(row(members, 1), R.id.tvMemberAccount));
        // no password is shown
        assertEquals("密码：******", text(row(members, 1), R.id.tvMemberPwd));
    }

    @Test
    public void j26AddsAMemberByPhoneCodeNameAndPassword() {
        family();
        logIn(ADMIN);
        MemberManagerActivity members = members(1);
        // The toolbar's first right item opens AddMemberActivity only once a member list has
        // loaded; see the end of j26ChecksTheFormAndTheCode.
        toolbarRight(members, 0);
        AddMemberActivity add = (AddMemberActivity) next(members);
        ((EditText) add.findViewById(R.id.etPhone)).setText(THIRD);
        // Requesting a code makes the server record an SMS code for THIRD, which the test then
        // types in as a user would.
        click(add, R.id.ttvGetCode);
        waitFor(() -> server.lastSmsCode(THIRD) != null);
        ((EditText) add.findViewById(R.id.etPhoneCode)).setText(server.lastSmsCode(THIRD));
        click(add, R.id.tvNext);
        // The pending result request is peeked before next() takes the info screen, so the request
        // can be answered on add once info finishes.
        ShadowActivity.IntentForResult forResult = shadowOf(add).peekNextStartedActivityForResult();
        ChangeMemberInfoActivity info = (ChangeMemberInfoActivity) next(add);
        ((EditText) info.findViewById(R.id.etUserName)).setText("小王");
        ((EditText) info.findViewById(R.id.etPassword)).setText("pass33");
        click(info, R.id.tvSubmit);
        waitFor(info::isFinishing);
        // Info's result code and intent are handed to add by hand, and add finishes on receiving
        // them.
        shadowOf(add).receiveResult(forResult.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertTrue(add.isFinishing());

        // The member list reaches two rows without being reopened.
        waitRows(members, 2);
        assertEquals("姓名：小王", text(row(members, 1), R.id.tvMemberName));
        assertEquals("账号：" + THIRD, text(row(members, 1), R.id.tvMemberAccount));
        // the new member logs in on the login screen with the user name and password given
        SPManager.removeUserInfo();
        // Logging in through the login screen by user name proves that the name and password were
        // stored for THIRD.
        logIn("小王", "pass33");
        assertEquals(THIRD, SPManager.getUserInfo().getPhone());
    }

    @Test
    public void j26ChecksTheFormAndTheCode() {
        family();
        logIn(ADMIN);
        // Opened directly with familyId "1" to test the form on its own.
        AddMemberActivity add = open(AddMemberActivity.class, "familyId", "1");
        ((EditText) add.findViewById(R.id.etPhone)).setText(THIRD);
        // Without a code the form stops with a toast before any request is sent.
        click(add, R.id.tvNext);
        assertEquals("请输入验证码", lastToast());

        // The hand-made JSON carries the code "000000", which was never sent, so the name and
        // password checks pass locally and the server then rejects the code.
        ChangeMemberInfoActivity info = open(ChangeMemberInfoActivity.class, "jsonBean",
                "{\"family_id\":\"1\",\"phone\":\"" + THIRD + "\",\"code\":\"000000\"}");
        click(info, R.id.tvSubmit);
        assertEquals("请输入用户名", lastToast());
        ((EditText) info.findViewById(R.id.etUserName)).setText("小王");
        click(info, R.id.tvSubmit);
        assertEquals("请输入密码", lastToast());
        ((EditText) info.findViewById(R.id.etPassword)).setText("pass33");
        click(info, R.id.tvSubmit);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A wrong code leaves the screen open for another try.
        assertFalse(info.isFinishing());

        // the + does nothing while no member list has loaded (here the family is gone)
        String gone = familyJson(0);
        call(RetrofitClient.getMService().deleteFamily("1"));
        MemberManagerActivity members = open(MemberManagerActivity.class, "familyBeanStr", gone);
        // Loading fails with this toast and leaves no member list, so the tap below starts
        // nothing.
        waitFor(() -> "家庭不存在".equals(lastToast()));
        toolbarRight(members, 0);
        assertNull(shadowOf(members).peekNextStartedActivity());
    }

    @Test
    public void j27DeletesAMemberAfterConfirming() {
        family(OTHER);
        applies(OTHER);
        call(RetrofitClient.getMService().agreeJoin("1"));
        MemberManagerActivity members = members(2);
        // Row 1's delete asks for confirmation; after it, the list reloads to one row and OTHER
        // has no level in family 1.
        click(row(members, 1), R.id.tvMemberDel);
        confirm(members, "删除成员？");
        waitRows(members, 1);
        assertNull(server.family.level(1, OTHER));
    }

    @Test
    public void j28OpensTheMemberEditorAndSendsTheCode() {
        family();
        logIn(ADMIN);
        MemberManagerActivity members = members(1);
        click(row(members, 0), R.id.tvMemberEdit);
        // Row 0's edit button starts EditMemberActivity.
        EditMemberActivity edit = (EditMemberActivity) next(members);
        ((EditText) edit.findViewById(R.id.etPhone)).setText(THIRD);
        click(edit, R.id.ttvGetCode);
        waitFor(() -> server.lastSmsCode(THIRD) != null);
        // Saving only shows a toast with the button's text, and the test checks just that after
        // the code has been sent.
        toolbarRight(edit, 0);
        assertEquals("保存", lastToast());
    }

    @Test
    public void membersCanOnlyLookWithoutAdminRights() {
        family(OTHER);
        applies(OTHER);
        call(RetrofitClient.getMService().agreeJoin("1"));
        // OTHER, now a plain member, opens the same screen. Each admin action only shows a toast,
        // the + without the "!" the row buttons add, and no activity or prompt follows.
        logIn(OTHER);
        MemberManagerActivity members = members(2);
        toolbarRight(members, 0);
        assertEquals("你不是管理员", lastToast());
        click(row(members, 0), R.id.tvMemberDel);
        assertEquals("你不是管理员!", lastToast());
        click(row(members, 0), R.id.tvMemberEdit);
        assertEquals("你不是管理员!", lastToast());
        assertNull(shadowOf(members).peekNextStartedActivity());
        assertNull(prompt(members));
    }
}
