/*
 * Runs one chat scenario against a stub server, in three logins that share one conversation, so
 * the steps must run in this order. First the customer sends a house card from the chat's "+"
 * menu. Then the team answers that card with a quotation sheet. Last, the customer taps the sheet,
 * which is saved to the app's files and opened. Open screens are closed before each new login.
 */
package com.garderio.anxinzhuang.chat;

import static com.garderio.anxinzhuang.chat.ChatUi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.TestSupport;
import com.garderio.anxinzhuang.activity.FangWuActivity;
import com.garderio.anxinzhuang.easeui.section.chat.activity.ChatActivity;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

/** J73: the customer downloads the quotation sheet a construction team sent for its house. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Expected twice: as the start of the team's quotation message, before "|总金额：", and as the
     * name of the file saved under the customer's external files dir.
     */
    private static final String SHEET = "杭州市西湖区西湖花园3幢1单元502,报价清单.xlsx";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh stub server, and stored chats are cleared so that row 0 of the
        // conversation is the first message this test sends.
        server = TestSupport.startServer();
        ChatUi.clearChats();
    }

    @After
    public void tearDown() {
        // Screens are closed while the server is still running, and only then is the server
        // stopped.
        ChatUi.closeAll();
        server.stop();
    }

    @Test
    public void theCustomerDownloadsTheQuotationSheetFromTheChat() throws Exception {
        // The customer sends its house to the team (the "+" menu's house info, picked from its houses).
        ChatUi.login(server, ChatUi.CUSTOMER);
        ChatActivity chat = ChatUi.chatFromPage("5");
        ChatUi.waitForTitle(chat, "孙强");
        ChatUi.menuItem(chat, "房屋信息");
        // The house-info item starts FangWuActivity for a result; the intent is kept so the
        // picker's result can be matched back to this request.
        Intent pick = TestSupport.next(chat, FangWuActivity.class);
        FangWuActivity houses = ChatUi.open(FangWuActivity.class, pick);
        RecyclerView list = TestSupport.find(houses.getWindow().getDecorView(), RecyclerView.class);
        // The house list loads from the server, so the first row is tapped only once the adapter
        // has items.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        click(ChatUi.row(list, 0));
        // The picker's result intent is handed to the chat as if the picker had finished with
        // RESULT_OK.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(houses).getResultIntent());
        TestSupport.settle();
        // The sent card's row starts with the card title, then the city and district of the picked
        // house; the row text is also the failure message.
        assertTrue(ChatUi.messages(chat).get(0), ChatUi.messages(chat).get(0).startsWith("装修信息|杭州市西湖区"));
        ChatUi.closeAll();

        // The team answers the received house card with the quotation sheet.
        ChatUi.login(server, ChatUi.TEAM);
        // The team's first conversation is the one the customer just wrote to, and its row 0 is
        // the received house card.
        ChatActivity team = ChatUi.openConversation(ChatUi.conversationScreen(), 0);
        View houseCard = ChatUi.row(ChatUi.messageList(team), 0);
        assertEquals("发送报价单", ((TextView) houseCard.findViewById(R.id.tvGoFangwu)).getText().toString());
        click(houseCard.findViewById(R.id.tvGoFangwu));
        // Tapping the card's button sends the quotation; the wait for a second row covers the
        // server round trip.
        TestSupport.waitFor(() -> ChatUi.messages(team).size() == 2);
        assertTrue(ChatUi.messages(team).get(1), ChatUi.messages(team).get(1).startsWith(SHEET + "|总金额："));
        ChatUi.closeAll();

        // The customer opens the sheet: it is downloaded into the app's files and opened.
        ChatUi.login(server, ChatUi.CUSTOMER);
        Robolectric.setupContentProvider(OkDownloadProvider.class); // the system creates the downloader's declared provider
        // Storage permissions are granted up front, so no runtime permission check stops the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity customer = ChatUi.openConversation(ChatUi.conversationScreen(), 0);
        // Registers 1000 blocks total, free and available for the external files dir, so a
        // free-space check on that directory sees room.
        ShadowStatFs.registerStats(customer.getExternalFilesDir(null), 1000, 1000, 1000); // free space on the phone
        // Row 1 is the quotation message; its tvCheck view starts the download.
        click(ChatUi.row(ChatUi.messageList(customer), 1).findViewById(R.id.tvCheck));
        // The toast marks that the download finished. String.valueOf turns the CharSequence, or
        // null before any toast, into a String that equals can match.
        TestSupport.waitFor(() -> "文件已下载到手机文件夹中，请点击查看".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        File sheet = new File(customer.getExternalFilesDir(null), SHEET);
        // Read as UTF-8 and checked for the total label, which shows the sheet's content arrived
        // and not just an empty file.
        assertTrue(new String(Files.readAllBytes(sheet.toPath()), StandardCharsets.UTF_8).contains("合计"));
        // After saving, the app starts an ACTION_VIEW intent to open the sheet.
        assertEquals(Intent.ACTION_VIEW, shadowOf(customer).getNextStartedActivity().getAction());
    }
}
