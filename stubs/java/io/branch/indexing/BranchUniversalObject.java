// Stand-in for Branch's BranchUniversalObject: the linked content; its short link is made here, with no link service.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.Map;

public class BranchUniversalObject {

    public enum CONTENT_INDEX_MODE {PUBLIC, PRIVATE}

    private String canonicalIdentifier = "";
    private String title;
    private String description;
    private String imageUrl;
    private ContentMetadata metadata = new ContentMetadata();

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /** Search indexing is not rebuilt; the mode is accepted. */
    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE mode) {
        return this;
    }

    /**
     * The mode is ignored here, while Branch keeps it on the object to govern local indexing of
     * the content.
     */
    public BranchUniversalObject setLocalIndexMode(CONTENT_INDEX_MODE mode) {
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    /** <package>://open/<canonical id>?~channel=..&~feature=..&$og_title=..&<custom metadata>, on the main thread. */
    public void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener callback) {
        Uri.Builder link = new Uri.Builder().scheme(context.getPackageName()).authority("open")
                .appendEncodedPath(canonicalIdentifier);
        put(link, "~channel", properties.getChannel());
        put(link, "~feature", properties.getFeature());
        put(link, "$og_title", title);
        put(link, "$og_description", description);
        put(link, "$og_image_url", imageUrl);
        for (Map.Entry<String, String> e : metadata.getCustomMetadata().entrySet()) {
            put(link, e.getKey(), e.getValue());
        }
        final String url = link.build().toString();
        new Handler(Looper.getMainLooper()).post(() -> callback.onLinkCreate(url, null));
    }

    private static void put(Uri.Builder link, String name, String value) {
        if (value != null) {
            link.appendQueryParameter(name, value);
        }
    }
}
