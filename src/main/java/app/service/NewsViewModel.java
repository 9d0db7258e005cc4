/*
 * Keeps a live list of news entries from a Firestore collection, filtered by language, publish and
 * expiry times and premium status, plus a flag telling whether any entry is newer than the last
 * visit. The constructor reads the user's language and the stored last-visit time, then registers
 * a snapshot listener. Each snapshot rebuilds, sorts and publishes the list, then sets the latest
 * entry date, which recomputes the flag. setLastVisited is the other input to that flag, and it
 * persists the time in the "News" preferences.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.NewsCollectionProvider;

import at.dalvinix.model.BlogModel;
import at.dalvinix.model.NewsModel;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.LoggerFactory;

public final class NewsViewModel {
    private final NewsCollectionProvider repository;
    private final UserProfileService userService;
    private final SharedPreferences preferences;
    private final org.slf4j.Logger logger;
    /**
     * Creation time of the newest published entry, or null when the list is empty or not loaded
     * yet.
     */
    private Date latestNewsDate;
    /**
     * Starts from the stored time, or from the epoch (0 ms) if none was saved, so on first use any
     * published entry counts as new.
     */
    private Date lastVisited;
    /**
     * The snapshot listener may replace this with English, and that choice sticks for later
     * snapshots.
     */
    private String language;

    private androidx.lifecycle.MutableLiveData<Boolean> hasNewEntries;
    private androidx.lifecycle.MutableLiveData<List<NewsModel>> news = new androidx.lifecycle.MutableLiveData<>();

    @Inject
    public NewsViewModel (Context context, UserProfileService userService, NewsCollectionProvider repository) {
        logger = LoggerFactory.getLogger(NewsViewModel.class);
        this.userService = userService;
        this.repository = repository;
        this.preferences = context.getSharedPreferences("News", 0);
        language = userService.getLanguage();

        if(language == null) {
            language = "en";
        }

        lastVisited = new Date(preferences.getLong("lastNewsVisitedAt", 0));
        hasNewEntries = new androidx.lifecycle.MutableLiveData<>();

        // The listener is registered inside the constructor, so loading starts as soon as the
        // object is built, and the registration handle is not kept.
        fetchEntries();
    }

    private void fetchEntries() {
        repository.newsCollection().addSnapshotListener((snapshots, e)-> {
            // On a listener error or a missing snapshot the list is set to null, and the latest
            // date and the flag keep their old values.
            if (e != null) {
                logger.error("Error on list blog entries for " + this.language + "!", e);
                this.news.setValue(null);
                return;
            }

            if (snapshots == null) {
                this.news.setValue(null);
                return;
            }

            String defaultLanguage = null;
            // Looks for any document in the current language; finding one keeps that language.
            for (QueryDocumentSnapshot documentSnapshot: snapshots) {
                if(Objects.equals(documentSnapshot.getString("language"), this.language)) {
                    defaultLanguage = this.language;
                    break;
                }
            }

            // Fall back to English when no entry exists in the user's language
            this.language = defaultLanguage == null ? "en" : this.language;

            List<NewsModel> filteredNews = new ArrayList<>();
            for (QueryDocumentSnapshot snapshot: snapshots) {
                try {
                    BlogModel model = snapshot.toObject(BlogModel.class);
                    if(Objects.equals(model.getLanguage(), this.language)) {
                        // Entries whose creation time is not yet in the past are skipped.
                        if(!model.getCreatedAt().before(new Date(System.currentTimeMillis()))) {
                            continue;
                        }

                        // An entry expiring at exactly the current millisecond is already dropped,
                        // and a null expiresAt never expires.
                        if(model.getExpiresAt() != null && !model.getExpiresAt().after(new Date(System.currentTimeMillis()))) {
                            continue;
                        }

                        if(!isVisible(model)) {
                            continue;
                        }

                        filteredNews.add(model);
                    }
                } catch (Exception exception) {
                    logger.error("Error on serialize news! ", exception);
                }
            }

            // Featured entries first, then the newest first
            Comparator<Boolean> featuredOrder = Comparator.nullsFirst(Comparator.naturalOrder());
            Comparator<Date> dateOrder = Comparator.nullsFirst(Comparator.naturalOrder());
            List<NewsModel> sortedNews = new ArrayList<>(filteredNews);
            // The arguments are swapped to sort descending: featured true comes before false, and
            // null featured comes after both. Ties are ordered by creation date, newest first,
            // with null dates last.
            sortedNews.sort(((Comparator<NewsModel>) (n1, n2) -> {
                return featuredOrder.compare(n2.getFeatured(), n1.getFeatured());
            }).thenComparing((n1, n2) -> {
                return dateOrder.compare(n2.getCreatedAt(), n1.getCreatedAt());
            }));
            this.news.setValue(sortedNews);

            // The newest date is searched across the whole list, because featured entries are
            // sorted first and the head is not always the newest.
            NewsModel latestNewsModel = this.news.getValue() != null ? this.news.getValue().stream().max((n1, n2) -> {
                return n1.getCreatedAt().compareTo(n2.getCreatedAt());
            }).orElse(null) : null;
            Date latestNewsDate = latestNewsModel != null ? latestNewsModel.getCreatedAt() : null;
            this.setLatestNewsDate(latestNewsDate);
        });
    }

    private void updateNewEntriesFlag() {
        // True only when both dates exist and the last visit is strictly earlier. For example, a
        // visit at 1,000 ms with a newest entry at 2,000 ms gives true, and equal times give
        // false.
        boolean newEntriesExists = lastVisited != null && latestNewsDate != null && lastVisited.compareTo(latestNewsDate) < 0;
        logger.info("New entries exists! " + newEntriesExists);
        hasNewEntries.setValue(newEntriesExists);
    }

    private boolean isVisible(BlogModel model) {
        // A missing show value is treated as UNKNOWN, which matches none of the three cases, so
        // that entry stays hidden. The PREMIUM and NOTPREMIUM cases use userService.hasPremium()
        // as it is at snapshot time.
        return (model.getShow() != null ? model.getShow() : BlogModel.VisibleFor.UNKNOWN.name()).equals(BlogModel.VisibleFor.ALL.name()) ||
                (model.getShow() != null ? model.getShow() : BlogModel.VisibleFor.UNKNOWN.name()).equals(BlogModel.VisibleFor.PREMIUM.name()) && userService.hasPremium() ||
                (model.getShow() != null ? model.getShow() : BlogModel.VisibleFor.UNKNOWN.name()).equals(BlogModel.VisibleFor.NOTPREMIUM.name()) && !userService.hasPremium();
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(@NotNull String language) {
        // Only changes the field; the list is not filtered again until the next snapshot arrives.
        this.language = language;
    }

    public final Date getLatestNewsDate() {
        return this.latestNewsDate;
    }

    public final void setLatestNewsDate(Date date) {
        // Every change of the latest date also recomputes and publishes the new-entries flag.
        this.latestNewsDate = date;
        this.updateNewEntriesFlag();
    }

    public final void setLastVisited(@Nullable Date date) {
        // Calling again with an equal date does nothing, which skips both the flag update and the
        // preferences write.
        if (!Objects.equals(lastVisited, date)) {
            lastVisited = date;
            updateNewEntriesFlag();
            SharedPreferences.Editor editor = this.preferences.edit();
            // A null date is stored as 0, so after a restart it reads back as the epoch rather
            // than as null.
            editor.putLong("lastNewsVisitedAt", date == null ? 0L : date.getTime()).apply();
        }
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getHasNewEntries() {
        return this.hasNewEntries;
    }

    public final androidx.lifecycle.MutableLiveData<List<NewsModel>> getNews() {
        return this.news;
    }

    /**
     * Returns the same LiveData instance as getNews.
     */
    public final androidx.lifecycle.MutableLiveData<List<NewsModel>> getNewsEntries() {
        return this.news;
    }
}
