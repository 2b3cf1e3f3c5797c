/*
 * Robolectric tests of MainActivity. They cover closing the debug panel and the double back press
 * that exits. They also cover the game page's "Android" object: h5Pay and the role reports accept
 * either positional strings or one JSON string, and a sign the server rejects makes the activity
 * load SIGN_ERROR into the game.
 */
package com.dorvolin.jljx;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

public class MainActivityTest extends Host {

    /**
     * The javascript: URL loaded into the game when the server rejects a sign.
     */
    private static final String SIGN_ERROR = "javascript:checkSignError(\"签名错误\")";

    @Test
    public void debugPanelCloses() throws Exception {
        launch();
        click(activity.findViewById(R.id.show), R.id.show_shut);
        assertEquals(View.GONE, activity.findViewById(R.id.show).getVisibility());
    }

    @Test
    public void backTwiceExits() throws Exception {
        launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void h5PayWithWrongSignTellsThePage() throws Exception {
        launchAndLogin("player");
        // The positional form: twelve strings, the last one the sign.
        page("h5Pay", "10001", "1232", "name", "T1", "6.00", "CNY", "1", "gold", "desc", "s1", "1700000000", "bad");
        assertEquals(SIGN_ERROR, game().getLastLoadedUrl());
        // Blanking first keeps the next check from passing on the previous URL.
        blank();
        page("h5Pay", "{\"user_id\":\"10001\",\"game_role_id\":\"1\",\"game_role_name\":\"n\",\"game_role_level\":\"1\",\"cp_trade_sn\":\"T2\","
                + "\"money\":\"6\",\"money_type\":\"CNY\",\"goods_id\":\"1\",\"goods_name\":\"g\",\"goods_desc\":\"d\",\"server\":\"s1\","
                + "\"time\":\"1\",\"game_sign\":\"bad\"}");
        assertEquals(SIGN_ERROR, game().getLastLoadedUrl());
    }

    @Test
    public void roleReportsCheckTheirSign() throws Exception {
        launchAndLogin("player");
        report("createRole", "user_id", "10001", "role_id", "r1", "time", "100");
        report("roleOnline", "user_id", "10001", "role_id", "r1", "time", "100");
        report("roleLevel", "user_id", "10001", "role_id", "r1", "level", "5", "time", "100");
    }

    /** Sends a report in both forms, with its right sign and with a wrong one. */
    private void report(String method, String... fields) throws Exception {
        // One slot per name/value pair plus one for the sign; createRole's six strings give three
        // values and four slots.
        String[] values = new String[fields.length / 2 + 1];
        JSONObject json = new JSONObject();
        for (int i = 0; i < fields.length; i += 2) {
            values[i / 2] = fields[i + 1];
            json.put(fields[i], fields[i + 1]);
        }
        // The right sign hashes the values without the last slot in the given order; for roleLevel
        // these are user_id, role_id, level and time, the order the server signs in.
        String right = SdkServer.sign(Arrays.copyOf(values, values.length - 1));
        for (String sign : new String[]{right, "bad"}) {
            // A right sign loads nothing, so the blank page stays; a wrong one loads SIGN_ERROR.
            String expected = sign.equals(right) ? "about:blank" : SIGN_ERROR;
            values[values.length - 1] = sign;
            blank();
            page(method, values);
            assertEquals(method, expected, game().getLastLoadedUrl());
            blank();
            // put replaces game_sign, so the second round overwrites the first round's sign.
            page(method, json.put("game_sign", sign).toString());
            assertEquals(method, expected, game().getLastLoadedUrl());
        }
    }
}
