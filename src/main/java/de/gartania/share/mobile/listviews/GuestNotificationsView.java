/*
 * Shows a vertical list of waiting-guest notifications inside a RelativeLayout, backed by a
 * GuestNotificationAdapter that setupRecyclerView creates. Callers add guests or dismiss them by
 * id. The adapter's two callbacks send taps back here: admitting a guest asks the CallViewModel to
 * admit them and then removes the row. The adapter field stays null until setupRecyclerView runs,
 * so it must be called before any add or dismiss.
 */
package de.gartania.share.mobile.listviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.data.room.entity.GuestEntity;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.adapter.GuestNotificationAdapter;
import de.gartania.share.mobile.databinding.GuestNotificationListBinding;

import kotlin.Unit;

public final class GuestNotificationsView extends RelativeLayout {
    private final GuestNotificationListBinding binding;
    private GuestNotificationAdapter guestNotificationAdapter;

    public GuestNotificationsView(Context context) {
        this(context, null);
    }

    public GuestNotificationsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuestNotificationsView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuestNotificationsView(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating with attachToRoot true makes the list layout a child of this view, so
        // binding.rvGuestNotifications can be used from then on.
        binding = GuestNotificationListBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void addGuestNotification(GuestEntity guest) {
        guestNotificationAdapter.add(guest);
    }

    public void dismissGuestNotification(int guestId) {
        guestNotificationAdapter.remove(guestId);
    }

    /**
     * Admission goes to the view model first, and the row is then removed by the guest's own id,
     * the same key that dismissGuestNotification takes.
     */
    private void onGuestAdmitted(GuestEntity guest, CallViewModel callViewModel) {
        callViewModel.admitGuestToCall(guest);
        guestNotificationAdapter.remove(guest.getId());
    }

    private void onNotificationDismissed(int guestId) {
        guestNotificationAdapter.remove(guestId);
    }

    /**
     * The lambdas return Unit.INSTANCE because the adapter takes Kotlin function types. The admit
     * lambda captures callViewModel, so later admissions reach the model passed in here.
     */
    public void setupRecyclerView(CallViewModel callViewModel) {
        guestNotificationAdapter = new GuestNotificationAdapter(
                guest -> {
                    this.onGuestAdmitted(guest, callViewModel);
                    return Unit.INSTANCE;
                },
                guestId -> {
                    this.onNotificationDismissed(guestId);
                    return Unit.INSTANCE;
                }
        );
        binding.rvGuestNotifications.setAdapter(guestNotificationAdapter);
        RecyclerView guestNotificationsRecyclerView = binding.rvGuestNotifications;
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change this
        // view's own size, so adding or removing guests does not force a full relayout.
        guestNotificationsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(guestNotificationsRecyclerView.getContext());
        guestNotificationsRecyclerView.setLayoutManager(layoutManager);

        guestNotificationsRecyclerView.setAdapter(guestNotificationAdapter);
    }
}
