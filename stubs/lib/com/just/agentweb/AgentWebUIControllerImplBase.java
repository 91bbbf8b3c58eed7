package com.just.agentweb;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for AgentWeb's UI controller (a small stand-in): the prompts AgentWeb shows.
 */
public class AgentWebUIControllerImplBase {

    /**
     * Asks before a link leaves for another app; open runs on "OK".
     */
    public void onOpenPagePrompt(WebView view, String url, final Runnable open) {
        new AlertDialog.Builder(view.getContext())
                .setMessage("Open this link in another app?\n" + url)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
