// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links): builds the long
// dynamic link (domain prefix plus link and parameters as query parameters) and, with
// FirebaseDynamicLinks, its short form.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private String domainUriPrefix;
        private Uri link;
        private final Bundle parameters = new Bundle();

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            parameters.putAll(iosParameters.parameters);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters googleAnalyticsParameters) {
            parameters.putAll(googleAnalyticsParameters.parameters);
            return this;
        }

        public Builder setItunesConnectAnalyticsParameters(ItunesConnectAnalyticsParameters itunesConnectAnalyticsParameters) {
            parameters.putAll(itunesConnectAnalyticsParameters.parameters);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            parameters.putAll(socialMetaTagParameters.parameters);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null || link == null) {
                throw new IllegalArgumentException("The domain URI prefix and the link must be set.");
            }
            Uri.Builder builder = Uri.parse(domainUriPrefix).buildUpon().path("/")
                    .appendQueryParameter("link", link.toString());
            for (String key : parameters.keySet()) {
                builder.appendQueryParameter(key, String.valueOf(parameters.get(key)));
            }
            return new DynamicLink(builder.build());
        }

        /**
         * Unlike the library, which asks the Dynamic Links service over the network for the short
         * link, this stub makes the short link in the process through
         * FirebaseDynamicLinks.shorten. It still builds the long link first, so a missing prefix
         * or link throws here rather than failing the task.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return links.shorten(domainUriPrefix, buildDynamicLink().getUri());
        }
    }

    public static final class AndroidParameters {
        final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder(String packageName) {
                parameters.putString("apn", packageName);
            }

            public Builder setMinimumVersion(int minimumVersion) {
                parameters.putInt("amv", minimumVersion);
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {
        final Bundle parameters;

        IosParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder(String bundleId) {
                parameters.putString("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.putString("isi", appStoreId);
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                parameters.putString("imv", minimumVersion);
                return this;
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Bundle parameters;

        GoogleAnalyticsParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder() {
            }

            public Builder setSource(String source) {
                parameters.putString("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                parameters.putString("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                parameters.putString("utm_campaign", campaign);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(parameters);
            }
        }
    }

    public static final class ItunesConnectAnalyticsParameters {
        final Bundle parameters;

        ItunesConnectAnalyticsParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder() {
            }

            public Builder setProviderToken(String providerToken) {
                parameters.putString("pt", providerToken);
                return this;
            }

            public Builder setCampaignToken(String campaignToken) {
                parameters.putString("ct", campaignToken);
                return this;
            }

            public ItunesConnectAnalyticsParameters build() {
                return new ItunesConnectAnalyticsParameters(parameters);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Bundle parameters;

        SocialMetaTagParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder() {
            }

            public Builder setTitle(String title) {
                parameters.putString("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.putString("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                parameters.putString("si", imageUrl.toString());
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(parameters);
            }
        }
    }
}
