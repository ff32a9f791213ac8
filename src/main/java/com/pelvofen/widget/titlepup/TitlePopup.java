/*
 * A PopupWindow that lists ActionItem rows below a view and reports which row was tapped. Callers
 * set the list, row layout and row text view ids, add items, then call show. On its first call
 * show binds the ListView. When items have changed it refreshes the adapter and refits the height,
 * then places the window horizontally by the chosen direction. A tap dismisses the popup before
 * the OnItemOnClickListener receives the item and its position.
 */
package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

public class TitlePopup extends PopupWindow {
    /**
     * 从左侧显示
     */
    public final static int DIRECTION_START = 0;
    /**
     * 从右侧显示
     */
    public final static int DIRECTION_END = 1;
    /**
     * 从中间显示
     */
    public final static int DIRECTION_CENTER = 3;
    /**
     * 跟在锚view的下面显示
     */
    public final static int DIRECTION_ANCHOR = 4;

    private int listResId;
    private int itemLayoutId;
    private int itemContentId;

    /**
     * Horizontal inset in raw pixels used by the START and END placements in show; unlike
     * bottomOffset it is not converted from dip.
     */
    protected int margin = 10;

    private int direction = DIRECTION_END;
    private int listWidth;
    private int screenWidth;
    /**
     * Given in dip; show converts it and subtracts it from the space below the anchor when fitting
     * the height.
     */
    private int bottomOffset = 50;

    /**
     * Once set, show keeps the height given at construction instead of fitting it to the space
     * below the anchor.
     */
    private boolean fixedHeight = false;

    /**
     * Screen bounds of the anchor, or of the parent when no anchor is given, recomputed on every
     * show; only left and bottom feed the placement.
     */
    private Rect anchorRect = new Rect();
    private final int[] anchorLocation = new int[2];
    private int gravity = Gravity.NO_GRAVITY;

    /**
     * Set by any change to actionItems; show refreshes the adapter and refits the height only
     * while this is true.
     */
    private boolean dirty;

    private ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();

    private TopAdapter adapter;
    private ListView listView;

    protected TitlePopup(Context context) {
    }

    public TitlePopup(Context context, int width, int height, int layoutResId) {
        super(context);

        // Assigned before the setWidth call below, which converts dip through dipToPx and reads
        // this field.
        this.context = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        screenWidth = getScreenWidth(this.context);

        // Width is taken in dip (see setWidth), while height is passed through unconverted and so
        // is in pixels.
        setWidth(width);
        setHeight(height);

        setBackgroundDrawable(new BitmapDrawable(this.context.getResources()));

        // 加载Popup的内容布局
        View contentView = LayoutInflater.from(this.context).inflate(layoutResId, null);

        setContentView(contentView);
    }

    public TitlePopup(Context context, int contentViewId) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, contentViewId);
    }

    @Override
    public void setWidth(int width) {
        // Negative widths are the LayoutParams constants WRAP_CONTENT and MATCH_PARENT and must
        // reach the superclass unchanged; other values are dip, e.g. 150 at density 2.0 becomes
        // 300 px.
        if (width < 0) {
            super.setWidth(width);
        } else {
            super.setWidth(dipToPx(width));
        }
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    protected int dipToPx(int dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 dip at density 1.5 is 22.5,
        // plus 0.5 gives 23 px.
        return (int) (dip * scale + 0.5f);
    }
    public static int getScreenWidth(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
    public static int getScreenHeight(Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;

    }

    private Context context;

    public void setListResId(int listResId) {
        this.listResId = listResId;
    }

    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setItemContentId(int itemContentId) {
        this.itemContentId = itemContentId;
    }

    /**
     * Runs once, from the first show. It throws unless all three ids were set beforehand.
     * listWidth is the ListView's declared layout width in pixels, or a negative constant if the
     * list is wrap or match.
     */
    private void initListView() {
        if (listResId == 0
                || itemLayoutId == 0
                || itemContentId == 0) {
            throw new NullPointerException("listresId ,itemLayoutId,itemContentId need set");
        }

        listView = (ListView) getContentView().findViewById(listResId);
        listWidth = listView.getLayoutParams().width;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The popup closes before the listener runs; position indexes actionItems directly
                // because the adapter maps rows one to one.
                dismiss();

                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(actionItems.get(position), position);
                }
            }
        });
    }

    public void addItem(ActionItem item) {
        // Null items are ignored and leave dirty unchanged.
        if (item != null) {
            actionItems.add(item);
            dirty = true;
        }
    }
    public void addItems(String[] items) {
        // Each string becomes a title-only item; a null or empty array changes nothing.
        if (items != null && items.length > 0) {
            for (int i = 0, length = items.length; i < length; i++) {
                actionItems.add(new ActionItem(context).setTitle(items[i]));
            }
            dirty = true;
        }
    }


    public void clearItems() {
        // Clearing an already empty list does not mark dirty, so show skips the refresh.
        if (!actionItems.isEmpty()) {
            actionItems.clear();
            dirty = true;
        }
    }

    public ActionItem getItem2(int position) {
        // An out-of-range position returns null rather than throwing.
        if (position < 0 || position >= actionItems.size()) {
            return null;
        }
        return actionItems.get(position);
    }

    /**
     * 设置弹出方向
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 固定高度
     */
    public void setFixedHeight() {
        fixedHeight = true;
    }

    private OnItemOnClickListener itemClickListener;

    public void setOnItemClickListener(OnItemOnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 从adapter中更新
     */
    private void refreshAdapter() {
        // The adapter is created and attached on the first refresh; after that a notify is enough
        // because the adapter reads actionItems directly.
        dirty = false;
        if (adapter == null) {
            adapter = new TopAdapter();
            listView.setAdapter(adapter);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 显示Popup
     */
    public void show(View parent) {
        show(parent, null);
    }

    /**
     * 显示Popup
     * @param parent 用于获取窗口token（popup需要依附在某个window上）
     * @param anchor 用于获取代表popup起点的view（至于是从它左部还是中间或是右部出现，取决于direction的值）
     */
    public void show(View parent, View anchor) {
        // initListView must run before refreshAdapter below, which attaches the adapter to
        // listView.
        if (listView == null) {
            initListView();
        }

        // Without an anchor, the parent's own screen bounds serve as the origin.
        if (anchor == null) {
            // 直接根据父view计算坐标原点
            parent.getLocationOnScreen(anchorLocation);
            anchorRect.set(anchorLocation[0], anchorLocation[1], anchorLocation[0]
                    + parent.getWidth(), anchorLocation[1] + parent.getHeight());
        } else {
            anchor.getLocationOnScreen(anchorLocation);
            anchorRect.set(anchorLocation[0], anchorLocation[1], anchorLocation[0]
                    + anchor.getWidth(), anchorLocation[1] + anchor.getHeight());
        }

        // 需要更新Popup布局
        if (dirty) {
            refreshAdapter();

            int screenHeight = getScreenHeight(context);
            // The height fills the screen below the anchor minus bottomOffset: screen 1920 px,
            // anchor bottom 300, offset 50 dip at density 3 gives 1920 - 300 - 150 = 1470 px.
            if (!fixedHeight) {
                int height = screenHeight - anchorRect.bottom - dipToPx(bottomOffset);
                setHeight(height);
            }
        }

        // With NO_GRAVITY, x and y are offsets from the screen's top left. For example,
        // screenWidth 1080, margin 10 and listWidth 400 give START x = 10 + 200 = 210, END x =
        // 1080 - 10 - 200 = 870 and CENTER x = 540 - 200 = 340. Any other direction value, such as
        // 2, throws.
        switch (direction) {
            case DIRECTION_START:
                showAtLocation(parent, gravity, margin + listWidth / 2, anchorRect.bottom);
                break;
            case DIRECTION_END:
                showAtLocation(parent, gravity, screenWidth - margin - listWidth / 2, anchorRect.bottom);
                break;
            case DIRECTION_CENTER:
                showAtLocation(parent, gravity, screenWidth / 2 - listWidth / 2, anchorRect.bottom);
                break;
            case DIRECTION_ANCHOR:
                showAtLocation(parent, gravity,
                        anchorRect.left,
                        anchorRect.bottom);
                break;
            default:
                throw new RuntimeException("unknow mDirection");
        }
    }

    /**
     * Caches the row's text view and stores itself as the row view's tag, so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        public TextView textView;

        public ViewHolder(View view , int textViewId) {
            textView = (TextView)view.findViewById(textViewId);
            view.setTag(this);
        }

        public void bind(final ActionItem item) {
            textView.setText(item.getTitle());
        }
    }

    private class TopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return actionItems.size();
        }

        @Override
        public Object getItem(int position) {
            return actionItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A null view means no recycled row, so a row is inflated from itemLayoutId and given
            // a new holder; otherwise the holder is read back from the tag.
            if (view == null) {
                // 获取ListView对应的布局
                view = LayoutInflater.from(context).inflate(itemLayoutId, parent,false);
                holder = new ViewHolder(view, itemContentId);
            } else {
                holder = (ViewHolder)view.getTag();
            }

            ActionItem item = actionItems.get(position);
            holder.bind(item);

            if (item.getIcon() != null) {
                // The icon padding is 10 raw pixels. Rows without an icon have their drawables cleared.
                holder.textView.setCompoundDrawablePadding(10);
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                        item.getIcon(), null, null, null);
            } else {
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null);
            }

            return view;
        }
    }

    public static interface OnItemOnClickListener {
        public void onItemClick2(ActionItem item, int position);
    }
}
