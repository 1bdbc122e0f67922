/*
 * Keeps the chat as one list of items, each a day header or a message, shared by the inline
 * adapter and send. Sending appends to that list, clears the input, tells the adapter to rebind
 * and posts a task to the list. Nothing here loads earlier messages, so the list starts empty.
 */
package com.caltanor.core.chat.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.chat.model.ChatMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.listing.ChatAdapterItem;
import app.ui.tasks.UiActionRunnable;
import caltanor.fgl.com.fortali.R;
import util.DateFormats;

/** The chat: a day's header ("Hoje") above its messages; a sent message scrolls the list to it. */
public final class ChatActivity extends j.BaseActivity {
    public Binding binding;
    /**
     * Items in display order. A header has a null message, which is how the adapter tells the two
     * kinds apart.
     */
    public final List<ChatAdapterItem> items = new ArrayList<>();

    /** The views of activity_chat. */
    public static final class Binding {
        public final View root;
        public final RecyclerView messagesRecyclerView;
        public final EditText messageEditText;

        Binding(View root) {
            this.root = root;
            messagesRecyclerView = root.findViewById(R.id.messages_recycler_view);
            messageEditText = root.findViewById(R.id.message_edit_text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_chat, null));
        setContentView(binding.root);
        binding.messagesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.messagesRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Header rows show item.displayDate() and message rows show their text, both in
                // the same item_text row.
                ChatAdapterItem item = items.get(position);
                ((TextView) holder.itemView).setText(item.message == null ? item.displayDate() : item.message.getText());
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        findViewById(R.id.send_button).setOnClickListener(view -> send());
    }

    private void send() {
        // The day as text, compared as a string with the last item's date.
        String today = DateFormats.formatDay(new Date());
        // A header is added before the first message and whenever the last item's day differs. For
        // example, a last item from yesterday followed by a send today gets a new header first.
        if (items.isEmpty() || !today.equals(items.get(items.size() - 1).date)) {
            items.add(new ChatAdapterItem(today, null, 2));
        }
        items.add(new ChatAdapterItem(today, new ChatMessage(binding.messageEditText.getText().toString()), 0));
        binding.messageEditText.setText("");
        // Rebinds every row, since one send may add one or two items.
        binding.messagesRecyclerView.getAdapter().notifyDataSetChanged();
        // Posted so it runs after the list has laid out the new rows.
        binding.messagesRecyclerView.post(new UiActionRunnable(this));
    }
}
