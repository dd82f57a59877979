/*
 * Drives the join-application screens: the type list in JoinApply1Activity, then a self,
 * second-hand or enterprise form. Each form is submitted again and again with one more field
 * filled each time, and the toast naming the next missing field is asserted. The order of those
 * asserts therefore follows the form's own check order. After a successful submit, the server's
 * applyStateList is read to see that type's state go from 0 to 1, and the type list relabels its
 * buttons. Setup logs in the customer and grants camera and storage permissions before any form
 * opens a photo dialog.
 */
package com.garderio.anxinzhuang.providers;

import static com.garderio.anxinzhuang.providers.ProvidersUi.await;
import static com.garderio.anxinzhuang.providers.ProvidersUi.click;
import static com.garderio.anxinzhuang.providers.ProvidersUi.follow;
import static com.garderio.anxinzhuang.providers.ProvidersUi.photo;
import static com.garderio.anxinzhuang.providers.ProvidersUi.rows;
import static com.garderio.anxinzhuang.providers.ProvidersUi.texts;
import static com.garderio.anxinzhuang.providers.ProvidersUi.tick;
import static com.garderio.anxinzhuang.providers.ProvidersUi.type;
import static com.garderio.anxinzhuang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.ApplyEnterpriseActivity;
import com.garderio.anxinzhuang.activity.ApplyErShouActivity;
import com.garderio.anxinzhuang.activity.ApplySelfActivity;
import com.garderio.anxinzhuang.activity.JoinApply1Activity;
import com.garderio.anxinzhuang.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.StubServer;

/** J55 / J56: applying to join as an individual or an enterprise provider, and the states shown. */
@RunWith(RobolectricTestRunner.class)
public class JoinApplyTest {
    private StubServer server;
    /**
     * The logged-in customer; its token is used by states() to read the application states
     * straight from the server.
     */
    private UserInfo me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        me = TestSupport.login(server, ProvidersUi.CUSTOMER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void designerFormRefusesEachMissingFieldThenIsSubmittedAndShownInReview() throws Exception {
        JoinApply1Activity join = Robolectric.buildActivity(JoinApply1Activity.class).setup().get();
        RecyclerView types = join.findViewById(R.id.mRecyclerView);
        // The list loads asynchronously, so the test polls until eight rows of view type 0 are
        // bound.
        waitFor(() -> rows(types).size() == 8);
        assertEquals("设计师", texts(types, R.id.tvTitle).get(0));
        // Every type starts with the same apply label before anything has been sent.
        assertEquals(Collections.nCopies(8, "去申请"), texts(types, R.id.btApply));
        click(rows(types).get(0).findViewById(R.id.btApply));
        // follow() asserts that the tap started ApplySelfActivity and builds it from that very
        // intent, so the form gets the extras the list put in.
        ApplySelfActivity form = follow(join, ApplySelfActivity.class);

        // Submitting the untouched form must stop at the first check, the service type.
        submitExpecting(form, "请选择服务类型");
        tickFirst(form, R.id.mRecyclerViewService);
        submitExpecting(form, "请选择风格类型");
        tickFirst(form, R.id.mRecyclerViewStyle);
        submitExpecting(form, "请输入设计师名称");
        type(form, R.id.edName, "张设计");
        submitExpecting(form, "请输入运营人信息");
        operator(form);
        submitExpecting(form, "请上传个人公函图片");
        photo(form, form.findViewById(R.id.llGrGongHan), "letter");
        // The letter upload is asynchronous, and the form keeps the answer in pGrGongHanUrl.
        // Without this wait, the next submit could still be refused for the letter.
        await(form, "pGrGongHanUrl");
        submitExpecting(form, "请上传身份证图片");
        idCards(form);
        submitExpecting(form, "请设置价格区间");
        type(form, R.id.edPriceMin, "100");
        type(form, R.id.edPriceMax, "300");
        submitExpecting(form, "请选择城市");
        // All the refused submits so far have left the server untouched: the first type's state is
        // still 0.
        assertEquals(0, states().getJSONObject(0).getIntValue("state"));
        city(form);
        click(form.findViewById(R.id.tvSubmit));
        // A successful submit finishes the form, so polling isFinishing waits for the server's
        // answer.
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Entry 0 of the state list matches row 0 of the type list, the designer type applied for
        // here.
        assertEquals(1, states().getJSONObject(0).getIntValue("state"));
        waitFor(() -> texts(types, R.id.btApply).get(0).equals("审核中")); // event 10 reloads the states
        // While one application is in review, the next type shows a refusal label instead of the
        // apply label.
        assertEquals("不可申请", texts(types, R.id.btApply).get(1));
    }

    @Test
    public void secondHandSellerChoosesTheIndividualOrTheBusinessPapers() throws Exception {
        // Opened directly with userType "7", skipping the type list. The final assert reads entry
        // 6 of the state list for this application.
        ApplyErShouActivity form = open(ApplyErShouActivity.class, "7");
        submitExpecting(form, "请选择服务类型");
        RecyclerView services = form.findViewById(R.id.mRecyclerViewService);
        // The service options load asynchronously; this form offers exactly two.
        waitFor(() -> rows(services).size() == 2);
        tick(rows(services).get(1).findViewById(R.id.cbCheck)); // 个人闲置: the ID card papers
        // settle() lets the tick's visibility switch run before the two containers are checked.
        TestSupport.settle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.llCardContain).getVisibility());
        // Picking the individual papers shows the ID card block and hides the enterprise letter
        // block.
        assertEquals(View.GONE, form.findViewById(R.id.llQyGongHanContain).getVisibility());
        type(form, R.id.edName, "小周");
        operator(form);
        // Style and city are not asked for on this form before the ID cards: after the operator,
        // the next refusal is the photos.
        submitExpecting(form, "请上传身份证图片");
        idCards(form);
        type(form, R.id.edPriceMin, "10");
        type(form, R.id.edPriceMax, "500");
        // Price and city are filled without asserting their refusals, so this submit is expected
        // to go straight through.
        city(form);
        click(form.findViewById(R.id.tvSubmit));
        waitFor(form::isFinishing);
        assertEquals(1, states().getJSONObject(6).getIntValue("state"));
    }

    @Test
    public void constructionTeamApplicationAsAnEnterprise() throws Exception {
        JoinApply1Activity join = Robolectric.buildActivity(JoinApply1Activity.class).setup().get();
        RecyclerView types = join.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows(types).size() == 8);
        assertEquals("施工团队", texts(types, R.id.tvTitle).get(1));
        click(rows(types).get(1).findViewById(R.id.btApply));
        ApplyEnterpriseActivity form = follow(join, ApplyEnterpriseActivity.class);

        // The enterprise form checks service, foreman name, operator, company name and city before
        // any photo.
        submitExpecting(form, "请选择服务类型");
        tickFirst(form, R.id.mRecyclerViewService);
        submitExpecting(form, "请输入工长名称");
        type(form, R.id.edName, "安心施工队");
        operator(form);
        submitExpecting(form, "请输入公司名称");
        type(form, R.id.edEntName, "安心装饰有限公司");
        submitExpecting(form, "请选择城市");
        city(form);
        type(form, R.id.edEntAddress, "文三路 1 号");
        // Address and code are filled without a refusal being asserted for them, so the next
        // refusal asked for is the licence photo.
        type(form, R.id.edEntCode, "91330100MA2XXXXX1K");
        submitExpecting(form, "请上传企业工商营业执照");
        photo(form, form.findViewById(R.id.llEntYYZZ), "licence");
        // Each photo's upload answer is awaited in its URL field before the next submit, or the
        // same refusal would repeat.
        await(form, "pGongShangUrl");
        submitExpecting(form, "请上传企业申请公函图片");
        photo(form, form.findViewById(R.id.llEntGongHan), "letter");
        await(form, "pGongHanUrl");
        submitExpecting(form, "请设置价格区间");
        type(form, R.id.edPriceMin, "500");
        type(form, R.id.edPriceMax, "2000");
        // The city was already chosen, so once the price is set the submit goes through.
        click(form.findViewById(R.id.tvSubmit));
        waitFor(form::isFinishing);
        assertEquals(1, states().getJSONObject(1).getIntValue("state"));
        waitFor(() -> texts(types, R.id.btApply).get(1).equals("审核中"));
    }

    /**
     * Builds a form with only a userType extra, as a direct start with no type list before it.
     */
    private static <T extends Activity> T open(Class<T> cls, String userType) {
        Bundle extras = new Bundle();
        extras.putString("userType", userType);
        return Robolectric.buildActivity(cls, new Intent().putExtras(extras)).setup().get();
    }

    /**
     * Reads the application states as the server holds them, outside the app, with the customer's
     * token. Entries are read by index in the tests.
     */
    private JSONArray states() throws Exception {
        return ProvidersUi.list(server, me.getToken(), "app/user/apply/applyStateList", new JSONObject());
    }

    /**
     * click() settles before returning, so the latest toast is the one this submit raised. If a
     * submit raised no toast, the earlier one would be compared instead.
     */
    private static void submitExpecting(Activity form, String toast) {
        click(form.findViewById(R.id.tvSubmit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Options arrive asynchronously, so this waits for at least one bound row before ticking row
     * 0's check box.
     */
    private static void tickFirst(Activity form, int listId) {
        RecyclerView list = form.findViewById(listId);
        waitFor(() -> !rows(list).isEmpty());
        tick((CheckBox) rows(list).get(0).findViewById(R.id.cbCheck));
    }

    /**
     * Fills the operator name, phone and ID number together; the forms refuse them under a single
     * message.
     */
    private static void operator(Activity form) {
        type(form, R.id.edYYName, "张三");
        type(form, R.id.edYYPhone, "13800000001");
        type(form, R.id.edYYCard, "330106199001011234");
    }

    /**
     * Front and back are uploaded one after the other, each awaited in its own URL field, so both
     * are set before any submit.
     */
    private static void idCards(Activity form) throws Exception {
        photo(form, form.findViewById(R.id.llZmCard), "front");
        await(form, "pZmUrl");
        photo(form, form.findViewById(R.id.llFmCard), "back");
        await(form, "pFmUrl");
    }

    /** Picks the first province, city and district in the area picker. */
    private static void city(Activity form) throws Exception {
        // The picker needs the province list, which the form loads into proList asynchronously.
        await(form, "proList");
        click(form.findViewById(R.id.llAddress));
        // The area picker is the most recent dialog. Confirming it without scrolling keeps its
        // first entries, so the address must begin with the first province the server returns.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(ProvidersUi.findText(picker.getWindow().getDecorView(), "确定"));
        assertTrue(((EditText) form.findViewById(R.id.edAddress)).getText().toString().startsWith("浙江省"));
    }
}
