/*
 * Stand-in for the share library's platform (the library is not served by Maven Central, and
 * sharing to a social app is an outside service): a share with a title or text reports complete,
 * one with neither reports an error.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        String title, text;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (isEmpty(params.title) && isEmpty(params.text)) {
            listener.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share to " + name));
            return;
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("platform", name);
        listener.onComplete(this, ACTION_SHARE, result);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
