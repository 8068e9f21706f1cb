/*
 * Tests the chat screen against the test backend. Other accounts post to chat 3 over HTTP, and the
 * signed-in first account sees history, its own sends and socket deliveries in a RecyclerView
 * whose position 0 is the newest row. Rows are forced through a fixed 480x800 layout so bubble
 * positions can be compared, and a row counts as the account's own when its bubble is nearer the
 * right edge. Tests that need the socket first wait until the server reports one chat subscriber.
 */
package com.solroto.app.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solroto.app.AppTest;
import com.solroto.app.R;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.profile.ProfileActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ChatFragmentTest extends AppTest {

    /** Says text in chat 3 over HTTP as the n-th seed account (another device); returns the server's message. */
    private JsonObject say(int account, String text) throws IOException {
        return postAs(account, "/api/v1/chats/send", "chat_id", "3", "text", text);
    }

    /**
     * Reads one field of the author object nested under "user" in a server message, such as its
     * username or numeric id.
     */
    private static String sender(JsonObject message, String field) {
        return message.getAsJsonObject("user").get(field).getAsString();
    }

    /** Signs in as the first account and taps Home's chat icon; waits for the history request. */
    private ChatActivity openChat() throws Exception {
        HomeActivity home = signIn(0);
        home.findViewById(R.id.app_bar_chat).performClick();
        ChatActivity chat = start(ChatActivity.class, nextStarted(home, ChatActivity.class));
        // This only waits for the empty view to leave, so tests that expect rows still wait on the
        // row count afterwards.
        waitFor(() -> chat.findViewById(R.id.comments_fragment_empty_view).getVisibility() != View.VISIBLE);
        return chat;
    }

    /** The row at an adapter position (0 = newest, drawn at the bottom), laid out as shown. */
    private View row(ChatActivity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.activity_comments_recycler_view);
        // An exact 480x800 measure and layout binds holders for the visible positions and gives
        // them real coordinates. findViewHolderForAdapterPosition and onRight both rely on that.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int rows(ChatActivity chat) {
        return ((RecyclerView) chat.findViewById(R.id.activity_comments_recycler_view)).getAdapter().getItemCount();
    }

    /** Whether the row's bubble sits nearer the right edge than the left. */
    private boolean onRight(View row) {
        // The bubble is the message text's parent. With a row 480 wide, a bubble at left 300 and
        // right 470 has 300 free on the left and 10 on the right, so it counts as right-aligned.
        View bubble = (View) row.findViewById(R.id.item_comments_message).getParent();
        return bubble.getLeft() > row.getWidth() - bubble.getRight();
    }

    @Test
    public void historyShowsOwnMessagesOnTheRightAndOthersOnTheLeft() throws Exception {
        // Sent oldest first with accounts alternating, so the middle message is the signed-in
        // account's own.
        say(1, "Alguém aí?");
        say(0, "Eu, na biblioteca");
        JsonObject last = say(1, "Bora estudar?");
        ChatActivity chat = openChat();
        waitFor(() -> rows(chat) == 3);
        // Expected texts by adapter position, newest first, which is the reverse of the order
        // sent.
        String[] texts = {"Bora estudar?", "Eu, na biblioteca", "Alguém aí?"};
        for (int i = 0; i < 3; i++) {
            View row = row(chat, i);
            assertEquals(texts[i], text(row.findViewById(R.id.item_comments_message)));
            // Only position 1, the first account's message, sits on the right.
            assertEquals(i == 1, onRight(row));
        }
        // Position 2 is the oldest message, sent by account 1 like the last one, so both carry the
        // same username.
        assertEquals(sender(last, "username"), text(row(chat, 2).findViewById(R.id.item_comments_user_name)));
    }

    @Test
    public void sendShowsThePlaceholderThenTheServersMessage() throws Exception {
        ChatActivity chat = openChat();
        TextView field = chat.findViewById(R.id.activity_commennts_message);
        field.setText("Prova amanhã?");
        chat.findViewById(R.id.activity_comments_send_action).performClick();
        // The field clears at once, and a row appears before the server answers, with the
        // placeholder in its time slot.
        assertEquals("", field.getText().toString());
        assertEquals("Enviando...", text(row(chat, 0).findViewById(R.id.item_comments_time)));
        assertEquals("Prova amanhã?", text(row(chat, 0).findViewById(R.id.item_comments_message)));
        // The placeholder gives way when the server's message returns. The same row then shows a
        // two-digit hour and minute, stays on the right, and no second row is added for it.
        waitFor(() -> !"Enviando...".equals(text(row(chat, 0).findViewById(R.id.item_comments_time))));
        View row = row(chat, 0);
        assertTrue(text(row.findViewById(R.id.item_comments_time)).matches("\\d\\d:\\d\\d"));
        assertEquals("Prova amanhã?", text(row.findViewById(R.id.item_comments_message)));
        assertTrue(onRight(row));
        assertEquals(1, rows(chat));
    }

    @Test
    public void othersMessageArrivesOverTheSocketAndItsSenderOpensTheProfile() throws Exception {
        ChatActivity chat = openChat();
        // The server must count this screen as a chat subscriber before account 1 speaks, or the
        // message could go out before the app listens.
        waitFor(() -> server().chatSubscribers() == 1);
        JsonObject sent = say(1, "Chegou?");
        waitFor(() -> rows(chat) == 1);
        View row = row(chat, 0);
        assertEquals("Chegou?", text(row.findViewById(R.id.item_comments_message)));
        assertFalse(onRight(row));
        assertEquals(sender(sent, "username"), text(row.findViewById(R.id.item_comments_user_name)));
        row.findViewById(R.id.item_comments_user_name).performClick();
        // Tapping the sender's name starts ProfileActivity with that sender's numeric id as the id
        // extra.
        assertEquals(Long.parseLong(sender(sent, "id")), nextStarted(chat, ProfileActivity.class).getLongExtra("id", -1));
    }

    @Test
    public void closingTheChatClosesItsSocket() throws Exception {
        HomeActivity home = signIn(0);
        home.findViewById(R.id.app_bar_chat).performClick();
        // A controller is kept so the test can drive the activity's lifecycle through to destroy.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, nextStarted(home, ChatActivity.class)).setup();
        waitFor(() -> server().chatSubscribers() == 1);
        chat.pause().stop().destroy();
        // Destroying the activity must bring the server's subscriber count back to zero.
        waitFor(() -> server().chatSubscribers() == 0);
    }

    @Test
    public void failedSendLeavesTheTextWithItsErrorAndARowWithoutUserOpensNothing() throws Exception {
        ChatActivity chat = openChat();
        // With the server down, the send fails. The row keeps its text and shows the error in its
        // time slot, and it remains the only row.
        server().shutdown();
        ((TextView) chat.findViewById(R.id.activity_commennts_message)).setText("Sem rede");
        chat.findViewById(R.id.activity_comments_send_action).performClick();
        waitFor(() -> "Falha ao enviar!".equals(text(row(chat, 0).findViewById(R.id.item_comments_time))));
        View row = row(chat, 0);
        assertEquals("Sem rede", text(row.findViewById(R.id.item_comments_message)));
        assertEquals(1, rows(chat));
        // The failed row carries no user from the server, so tapping its name starts nothing.
        row.findViewById(R.id.item_comments_user_name).performClick();
        assertNull(shadowOf(chat).getNextStartedActivity());
    }
}
