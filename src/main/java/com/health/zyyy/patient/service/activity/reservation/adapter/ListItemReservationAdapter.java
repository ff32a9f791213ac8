/*
 * Shows reservation entries as list rows through FactoryAdapter. The adapter supplies the row
 * layout id and wraps each view given to createViewHolder in a ViewHolder, which fills the row
 * from one ListItemReservation. bind keeps the item and its position. A tap on the row's detail
 * view then posts a ReservationEvent with that item's id and position on the shared bus, and
 * whichever subscriber listens decides what happens next.
 */
package com.health.zyyy.patient.service.activity.reservation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.event.ReservationEvent;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.reservation.model.ListItemReservation;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemReservationAdapter extends
        FactoryAdapter<ListItemReservation> {

    public ListItemReservationAdapter(Context context,
                                      List<ListItemReservation> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_reservation;
    }

    @Override
    protected ViewHolderFactory<ListItemReservation> createViewHolder(View base) {
        return new ViewHolder(base);
    }

    /**
     * The view fields are filled once by the constructor, while item and position are replaced on
     * every bind.
     */
    static class ViewHolder implements
            ViewHolderFactory<ListItemReservation> {

        @InjectView(R.id.ico)
        ImageView ico;

        @InjectView(R.id.name)
        TextView name;

        @InjectView(R.id.belong)
        TextView belong;

        @InjectView(R.id.m_cost)
        TextView m_cost;

        @InjectView(R.id.f_cost)
        TextView f_cost;

        @InjectView(R.id.detail)
        TextView detail;

        @InjectView(R.id.lcjc)
        TextView lcjc;

        ListItemReservation item;

        int position;

        /**
         * base must contain every annotated id, or the view injector throws IllegalStateException
         * and the holder is never built.
         */
        public ViewHolder(View base) {
            ButterKnife.inject(this, base);
        }

        @Override
        public void bind(ListItemReservation item, int position,
                         FactoryAdapter<ListItemReservation> factory) {
            this.position = position;
            this.item = item;

            // Icons alternate by row regardless of content: positions 0, 2 and 4 get the first
            // icon, and positions 1, 3 and 5 get the second.
            if (position % 2 == 0) {
                ico.setImageResource(R.drawable.ico_reservation_type_1);
            } else {
                ico.setImageResource(R.drawable.ico_reservation_type_2);
            }

            name.setText(item.name);

            belong.setText(item.belong);
            // A cost that is null, empty or only whitespace hides its view instead of showing
            // blank text. For example, "  " trims to length 0 and is hidden, while "50" is set and
            // shown.
            if (item.m_cost != null && item.m_cost.trim().length() > 0) {
                m_cost.setText(item.m_cost);
                ViewUtils.setGone(m_cost, false);
            } else {
                ViewUtils.setGone(m_cost, true);
            }
            if (item.f_cost != null && item.f_cost.trim().length() > 0) {
                f_cost.setText(item.f_cost);
                ViewUtils.setGone(f_cost, false);
            } else {
                ViewUtils.setGone(f_cost, true);
            }

            // name, belong and lcjc are set even when null, unlike the two costs, which are hidden
            // when blank.
            lcjc.setText(item.lcjc);
        }

        /**
         * Reads the item and position stored by the latest bind, so bind has to have run before a
         * click arrives.
         */
        @OnClick(R.id.detail)
        public void onDetailClick() {
            BusProvider.getBus().post(new ReservationEvent(item.id, position));
        }
    }
}
