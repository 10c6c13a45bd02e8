/*
 * Lists the chat with the admin. onCreate asks the backend's "chat" path, and ServerConfig runs
 * showMessages on the main thread. showMessages turns the JSON array into ChatMessage objects for
 * a ChatAdapter.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChatAdapter;
import app.ui.ChatMessage;
import app.ui.ServerConfig;

import com.tiranga.live.results.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The chat with the admin, as the backend keeps it. */
public class ChatActivity extends activity.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // A body that isn't a JSON array throws into ServerConfig, which shows the failure toast,
        // and no list is attached.
        ServerConfig.request(this, "chat", null, "Could not load the chat", body -> showMessages(new JSONArray(body)));
    }

    private void showMessages(JSONArray response) throws JSONException {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject m = response.getJSONObject(i);
            // optString and optBoolean give "" and false for missing keys, so incomplete messages
            // still load; only an element that isn't an object throws.
            messages.add(new ChatMessage(m.optString("message"), m.optString("type"), m.optString("file"), m.optString("thumbnail"),
                    m.optString("duration"), m.optString("time"), m.optBoolean("from_admin")));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // The RecyclerView gets its layout manager and adapter only after the answer arrives, so
        // it stays empty until then.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ChatAdapter(this, messages));
    }
}
