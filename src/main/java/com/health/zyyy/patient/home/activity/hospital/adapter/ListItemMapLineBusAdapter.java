/*
 * Shows a transit route as a vertical list made of a start row, one row per middle step, and an
 * end row. getItemViewType picks one of five types from the row's position and the step's type
 * name, and getLayoutId and createViewHolder turn the same number into a layout and a matching
 * holder, so the three switches must stay in step. Middle holders show the step's instructions,
 * bus and subway rows also show the vehicle title, and each marks the selected step with its
 * location icon. The start and end rows show fixed resource strings.
 */
package com.health.zyyy.patient.home.activity.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter;
import com.health.zyyy.patient.home.activity.hospital.model.ListItemMapLineBusModel;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemMapLineBusAdapter
        extends MultiTypeFactoryAdapter<ListItemMapLineBusModel> {

    public ListItemMapLineBusAdapter(Context context, List<ListItemMapLineBusModel> items) {
        super(context, items);
    }

    /**
     * Android requires every value from getItemViewType to lie between 0 and this count minus 1,
     * which holds for the five types 0 to 4.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.list_item_mapline_top_start;
            case 1:
                return R.layout.list_item_mapline_mid_walk;
            case 2:
                return R.layout.list_item_mapline_mid_bus;
            // Type 3 reuses the bus layout, so ViewHolderSubway finds the same route_tv, bus_tv
            // and img_location views as ViewHolderBus.
            case 3:
                return R.layout.list_item_mapline_mid_bus;
            default:
                return R.layout.list_item_mapline_bottom_end;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position wins over step type. With 4 items, row 0 is type 0 and rows 3 and beyond are
        // type 4, so only rows 1 and 2 read their step. A single-item list gives type 0, because
        // the first test matches before the last.
        if (0 == position)
            return 0;
        else if (position >= items.size() - 1)
            return 4;
        else if ("WAKLING".equals(items.get(position).step.getStepType().name()))
            return 1;
        else if ("BUSLINE".equals(items.get(position).step.getStepType().name()))
            return 2;
        else
            return 3;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemMapLineBusModel> createViewHolder(View convertViwe, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolderStart(convertViwe);
            case 1:
                return new ViewHolderWalking(convertViwe);
            case 2:
                return new ViewHolderBus(convertViwe);
            case 3:
                return new ViewHolderSubway(convertViwe);
            default:
                return new ViewHolderEnd(convertViwe);
        }
    }

    /**
     * Only middle rows accept clicks. With 5 items, positions 1 to 3 are enabled and the start and
     * end rows are not, and with 2 or fewer items no row is.
     */
    @Override
    public boolean isEnabled(int position) {
        return 0 != position && position < items.size() - 1;
    }

    static class ViewHolderBus implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemMapLineBusModel> {

        TextView routeText;
        TextView busText;
        ImageView locationIcon;

        public ViewHolderBus(View root) {
            ButterKnife.inject(this, root);
            routeText = (TextView) ButterKnife.findById(root, R.id.route_tv);
            busText = (TextView) ButterKnife.findById(root, R.id.bus_tv);
            locationIcon = (ImageView) ButterKnife.findById(root, R.id.img_location);
        }

        @Override
        public void bind(ListItemMapLineBusModel model, int position, com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter<?> adapter) {
            routeText.setText(model.step.getInstructions());
            busText.setText(model.step.getVehicleInfo().getTitle());
            // The icon is hidden unless model.selected, so setGone gets the opposite of the flag.
            // Both branches run so that a recycled row drops the icon an earlier row showed.
            if (model.selected) {
                ViewUtils.setGone(locationIcon, false);
            } else {
                ViewUtils.setGone(locationIcon, true);
            }
        }
    }

    static class ViewHolderSubway implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemMapLineBusModel> {

        TextView routeText;
        TextView busText;
        ImageView locationIcon;

        public ViewHolderSubway(View root) {
            ButterKnife.inject(this, root);
            routeText = (TextView) ButterKnife.findById(root, R.id.route_tv);
            busText = (TextView) ButterKnife.findById(root, R.id.bus_tv);
            locationIcon = (ImageView) ButterKnife.findById(root, R.id.img_location);
        }

        @Override
        public void bind(ListItemMapLineBusModel model, int position, com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter<?> adapter) {
            routeText.setText(model.step.getInstructions());
            busText.setText(model.step.getVehicleInfo().getTitle());
            if (model.selected) {
                ViewUtils.setGone(locationIcon, false);
            } else {
                ViewUtils.setGone(locationIcon, true);
            }
        }
    }

    static class ViewHolderWalking
            implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemMapLineBusModel> {

        TextView routeText;
        ImageView locationIcon;

        public ViewHolderWalking(View root) {
            ButterKnife.inject(this, root);
            routeText = (TextView) ButterKnife.findById(root, R.id.route_tv);
            locationIcon = (ImageView) ButterKnife.findById(root, R.id.img_location);
        }

        @Override
        public void bind(ListItemMapLineBusModel model, int position, com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter<?> adapter) {
            // Walking rows have no vehicle line, so only the instructions and the selection icon
            // change.
            routeText.setText(model.step.getInstructions());
            if (model.selected) {
                ViewUtils.setGone(locationIcon, false);
            } else {
                ViewUtils.setGone(locationIcon, true);
            }
        }
    }

    static class ViewHolderStart
            implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemMapLineBusModel> {

        TextView routeText;
        View itemView;

        public ViewHolderStart(View root) {
            ButterKnife.inject(this, root);
            routeText = (TextView) ButterKnife.findById(root, R.id.route_tv);
            // The root is kept so bind can reach Resources for the fixed start text, and the model
            // is not read.
            itemView = root;
        }

        @Override
        public void bind(ListItemMapLineBusModel model, int position, com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter<?> adapter) {
            routeText.setText(itemView.getResources().getString(R.string.baidu_route_line_start));
        }
    }

    static class ViewHolderEnd implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<ListItemMapLineBusModel> {

        TextView routeText;
        View itemView;

        public ViewHolderEnd(View root) {
            ButterKnife.inject(this, root);
            routeText = (TextView) ButterKnife.findById(root, R.id.route_tv);
            itemView = root;
        }

        @Override
        public void bind(ListItemMapLineBusModel model, int position, com.health.zyyy.patient.home.activity.home.adapter.MultiTypeFactoryAdapter<?> adapter) {
            // Like the start row, the end row ignores its model and always shows the same resource
            // string.
            routeText.setText(itemView.getResources().getString(R.string.baidu_route_line_end));
        }
    }

}
