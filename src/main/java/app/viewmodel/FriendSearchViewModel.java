/*
 * Backs a tabbed friend search screen. The selected tab index drives a derived visibility flag,
 * and a lazily built flag shows a register card depending on whether the user is anonymous. Two
 * click handlers log and fire one-shot events, one for adding a friend and one for registering.
 * Tab changes must go through setCurrentItemIdx, which drops repeated indexes before they reach
 * the derived flag. The base class reads its permission map from a per-instance map kept here.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import auth.AuthenticationService;
import app.livedata.SingleLiveEvent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import permission.PermissionState;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FriendSearchViewModel extends PermissionViewModel {
    private final Logger logger;

    @NotNull
    private final AuthenticationService authenticationService;

    @NotNull
    private final SingleLiveEvent<Unit> addFriendEvent;

    @NotNull
    private final SingleLiveEvent<Boolean> registerRequest;

    @NotNull
    private final LiveData<Boolean> friendSearchVisible;

    @NotNull
    private final Lazy<MutableLiveData<Boolean>> tabVisible;

    @NotNull
    private final MutableLiveData<Integer> currentItemIdx;

    /**
     * Assigned only in the constructor. getPermissionStatuses returns this same map object, so
     * edits made by callers change this view model's own state.
     */
    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> friendCache;

    /**
     * Builds the visibility of the register card on first access: shown while the user is
     * anonymous at that moment (not at construction).
     */
    final class TabVisibleLiveData extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
        @Override
        @NotNull
        public final MutableLiveData<Boolean> invoke() {
            MutableLiveData<Boolean> liveData = new MutableLiveData<>();
            liveData.setValue(FriendSearchViewModel.this.authenticationService.isAnonymous());
            return liveData;
        }

        TabVisibleLiveData() {
            super(0);
        }
    }

    @Inject
    public FriendSearchViewModel(@NotNull AuthenticationService authenticationService) {
        super();
        Logger logger = LoggerFactory.getLogger(FriendSearchViewModel.class);
        this.authenticationService = authenticationService;
        this.logger = logger;
        this.friendCache = new HashMap();
        this.addFriendEvent = new SingleLiveEvent();
        this.currentItemIdx = new MutableLiveData();
        // The mapped LiveData computes only while it is observed. currentItemIdx starts without a
        // value, so nothing is emitted until the first setCurrentItemIdx call.
        LiveData<Boolean> friendSearchVisible1 = Transformations.map(currentItemIdx, index -> isNotFriendSearchIdx(index));
        this.friendSearchVisible = friendSearchVisible1;
        // The lambda runs on the first getTabVisible call, not here, so the anonymous check uses
        // the login state at that moment. Later calls return the same LiveData.
        this.tabVisible = LazyKt.lazy(new TabVisibleLiveData());
        this.registerRequest = new SingleLiveEvent();
    }

    // Index 0 is the friend search tab.
    private static final Boolean isNotFriendSearchIdx(Integer index) {
        // Null counts as not the search tab: null gives true, 0 gives false and 3 gives true.
        return index == null || index.intValue() != 0;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getAddFriendEvent() {
        return this.addFriendEvent;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getRegisterRequest() {
        return this.registerRequest;
    }

    @NotNull
    public final LiveData<Boolean> getFriendSearchVisible() {
        return this.friendSearchVisible;
    }

    @NotNull
    public final MutableLiveData<Boolean> getTabVisible() {
        return this.tabVisible.getValue();
    }

    public final void onAddFriendClick() {
        this.logger.info("User wants to add a friend.");
        this.addFriendEvent.setValue(Unit.INSTANCE);
    }

    public final void onRegisterClick() {
        this.logger.info("User want's to register an account now.");
        this.registerRequest.setValue(Boolean.TRUE);
    }

    public final void setCurrentItemIdx(int index) {
        Integer currentIndex = this.currentItemIdx.getValue();
        // Skipping an equal index keeps observers of currentItemIdx and friendSearchVisible from
        // firing again: with 2 current, a call with 2 changes nothing. A null current value always
        // takes the new index. setValue must run on the main thread.
        if (currentIndex == null || index != currentIndex.intValue()) {
            this.currentItemIdx.setValue(index);
        }
    }

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.friendCache;
    }
}
