/*
 * Shows a list of notices for arriving guests, each with admit and dismiss actions, backed by a
 * plain in-memory list rather than paging. Callers add guests and remove them by id. Each change
 * calls notifyDataSetChanged, so every visible row is rebound. Each bind picks the message by
 * whether the guest has a company, and wires admit to pass the whole guest and dismiss to pass
 * only the guest id. The adapter does not remove a dismissed entry itself; the caller must.
 */
package de.gartania.share.mobile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.data.room.entity.GuestEntity;
import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.databinding.GuestNotificationItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GuestNotificationAdapter extends RecyclerView.Adapter<GuestNotificationAdapter.GuestNotificationViewHolder> {
    private final Function1<GuestEntity, Unit> onAdmitClick;
    private final Function1<Integer, Unit> onDismissClick;
    /**
     * remove replaces this list instead of changing it, so any reference to the old list keeps the
     * old contents.
     */
    private ArrayList<GuestEntity> guests;

    public GuestNotificationAdapter(Function1<? super GuestEntity, Unit> onAdmitClick, Function1<? super Integer, Unit> onDismissClick) {
        Intrinsics.checkNotNullParameter(onAdmitClick, "onAdmitClick");
        Intrinsics.checkNotNullParameter(onDismissClick, "onDismissClick");
        this.onAdmitClick = (Function1)onAdmitClick;
        this.onDismissClick = (Function1)onDismissClick;
        guests = new ArrayList();
    }

    /**
     * Duplicates are not checked, so adding the same guest twice shows two notices.
     */
    public final void add(GuestEntity guest) {
        Intrinsics.checkNotNullParameter(guest, "guest");
        guests.add(guest);
        notifyDataSetChanged();
    }

    /**
     * Drops every guest with a matching id, not just the first. An unknown id leaves the list
     * unchanged but still triggers a full refresh. For guests with ids 3, 5 and 3, remove(3)
     * leaves only the guest with id 5.
     */
    public final void remove(final int guestId) {
        ArrayList<GuestEntity> remaining = new ArrayList<>();
        for (GuestEntity guest : guests) {
            if (guest.getId() != guestId) {
                remaining.add(guest);
            }
        }
        guests = remaining;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return guests.size();
    }

    public void onBindViewHolder(GuestNotificationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = guests.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "guests[position]");
        holder.bind((GuestEntity) item, onAdmitClick, onDismissClick);
    }

    public GuestNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GuestNotificationItemBinding binding = GuestNotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "GuestNotificationItemBin…tInflater, parent, false)");
        return new GuestNotificationViewHolder(binding);
    }

    public static final class GuestNotificationViewHolder extends RecyclerView.ViewHolder {
        private final GuestNotificationItemBinding binding;

        public GuestNotificationViewHolder(GuestNotificationItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final GuestEntity guest, final Function1<? super GuestEntity, Unit> onAdmitClick, final Function1<? super Integer, Unit> onDismissClick) {
            Intrinsics.checkNotNullParameter(guest, "guest");
            Intrinsics.checkNotNullParameter(onAdmitClick, "onAdmitClick");
            Intrinsics.checkNotNullParameter(onDismissClick, "onDismissClick");
            String guestCompany = guest.getCompany();
            TextView tvGuestUserEnterMessage;
            String string;
            // A null, empty or whitespace-only company selects the message with the last name
            // only. For example, a company of "  " is blank, so this first branch runs.
            if (guestCompany != null && !kotlin.text.StringsKt.isBlank(guestCompany) ? false : true) {
                tvGuestUserEnterMessage = binding.tvGuestUserEnterMessage;
                Intrinsics.checkNotNullExpressionValue(tvGuestUserEnterMessage, "binding.tvGuestUserEnterMessage");
                string = UtilityKt.getString(R.string.guest_entered_waiting_room, guest.getLastName());
            } else {
                tvGuestUserEnterMessage = binding.tvGuestUserEnterMessage;
                Intrinsics.checkNotNullExpressionValue(tvGuestUserEnterMessage, "binding.tvGuestUserEnterMessage");
                String lastName = guest.getLastName();
                String company = guest.getCompany();
                // This check cannot fail, because the else branch runs only when the company is
                // non-null and not blank.
                Intrinsics.checkNotNull(company);
                string = UtilityKt.getString(R.string.guest_entered_waiting_room_with_company, lastName, company);
            }

            tvGuestUserEnterMessage.setText(string);
            binding.tvGuestModalAdmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onAdmitClick.invoke(guest);
                }
            });
            binding.tvGuestModalDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The dismiss callback receives the guest id, not the adapter position, which
                    // is the same key that remove takes.
                    onDismissClick.invoke(guest.getId());
                }
            });
            binding.executePendingBindings();
        }

        public final GuestNotificationItemBinding getBinding() {
            return this.binding;
        }
    }
}
