/*
 * Fills a sticky-header list in which each row shows one expert doctor with up to two schedule
 * slots. The sticky list calls getHeaderId to group rows and getHeaderView for the header text.
 * FactoryAdapter inflates list_item_doctor_schedul and calls the inner ViewHolder's bind for each
 * row. bind reads the doctor's schedules to decide which slot layouts are visible, what each slot
 * says, and whether a tap opens RegisterExpertDoctorInfoActivity or only shows a toast. All row
 * holders share the adapter's context and FacultyInfoDialog.
 */
package com.health.zyyy.patient.home.activity.register.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.AppContext;
import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.ActivityUtils;
import com.health.zyyy.patient.common.utils.SexDateUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.dialog.FacultyInfoDialog;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.register.RegisterExpertDoctorInfoActivity;
import com.health.zyyy.patient.home.activity.register.model.ListItemExpertDoctor;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.zyyy.R;

/**
 * Lists expert doctors with their schedules. Rows are grouped under sticky headers by each
 * doctor's date.
 */
public class ListItemExpertSchdulAdapter extends
        FactoryAdapter<ListItemExpertDoctor> implements
        StickyListHeadersAdapter {
    /**
     * These are instance fields, so each adapter and its ViewHolders use that adapter's own
     * context and dialog.
     */
    FacultyInfoDialog facultyDialog;
    /**
     * Used to start activities and show toasts from row taps, and cast to Activity in the dialog
     * click handler.
     */
    Context context;

    public ListItemExpertSchdulAdapter(Context context,
                                       List<ListItemExpertDoctor> list) {
        super(context, list);
        // One dialog is built per adapter before any row is bound, and every more_info tap reuses
        // it; each tap refills it through showInfo before calling show.
        facultyDialog = new FacultyInfoDialog(context);
        this.context = context;
    }

    /**
     * Reuses a recycled header view when one is passed in. Such a view must carry the
     * HeaderViewHolder tag set below, or the cast throws ClassCastException.
     */
    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {

        HeaderViewHolder viewHolder = null;

        if (null == view) {
            // attachToRoot is false, so the list adds the header to parent itself.
            view = inflater.inflate(
                    R.layout.list_item_expert_schdul_sticky_header, parent,
                    false);
            viewHolder = new HeaderViewHolder(view);
            // The tag lets later calls skip inflation and injection for a recycled header.
            view.setTag(viewHolder);
        } else {
            viewHolder = (HeaderViewHolder) view.getTag();
        }

        // Headers are bound from the row at the given position, so every row in a group must carry
        // the same showDate.
        viewHolder.bindDoctor(getItem(position));

        return view;
    }

    @Override
    public long getHeaderId(int position) {

        // When true, every row returns the same id 0, so the whole list forms one header group.
        if (headerDisabled) {
            return 0;
        }

        final ListItemExpertDoctor item = (ListItemExpertDoctor) getItem(position);

        // date must be a numeric string (yyyyMMdd), e.g. "20240115" becomes 20240115L. A null or non-numeric
        // value throws NumberFormatException. Rows with equal ids form one header group.
        return Long.parseLong(item.date);
    }

    /**
     * Read only by getHeaderId. It is false by default, so headers follow each row's date.
     */
    private boolean headerDisabled;

    @Override
    protected ViewHolderFactory<ListItemExpertDoctor> createViewHolder(
            View view) {
        // Each new row view gets its own holder, and because ViewHolder is an inner class, that
        // holder keeps a reference to this adapter.
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_doctor_schedul;
    }

    /**
     * The class is inner rather than static so that bind and its click listeners can reach the
     * enclosing adapter's context and facultyDialog.
     */
    class ViewHolder implements
            ViewHolderFactory<ListItemExpertDoctor>, android.content.DialogInterface.OnClickListener {

        /**
         * 医生姓名
         */
        @InjectView(R.id.name)
        TextView name;

        /**
         * 医生职称
         */
        @InjectView(R.id.doct_rank)
        TextView doct_rank;

        /**
         * 所属科目
         */
        @InjectView(R.id.doct_dept)
        TextView doct_dept;

        /**
         * 上午出诊
         */
        @InjectView(R.id.am_flag)
        TextView am_flag;

        /**
         * 诊费
         */
        @InjectView(R.id.am_fee)
        TextView am_fee;

        /**
         * 预约状态
         */
        @InjectView(R.id.am_cont)
        TextView am_cont;

        /**
         * 下午出诊
         */
        @InjectView(R.id.pm_flag)
        TextView pm_flag;

        /**
         * 诊费
         */
        @InjectView(R.id.pm_fee)
        TextView pm_fee;

        /**
         * 预约状态
         */
        @InjectView(R.id.pm_cont)
        TextView pm_cont;

        /**
         * 上午预约
         */
        @InjectView(R.id.layout_1)
        LinearLayout layout_1;

        /**
         * 下午预约
         */
        @InjectView(R.id.layout_2)
        LinearLayout layout_2;

        /**
         * 更多信息
         */
        @InjectView(R.id.more_info)
        TextView more_info;

        public ViewHolder(View v) {
            // ButterKnife.inject runs the matching ViewInjector, which throws
            // IllegalStateException if the row layout lacks any of the twelve ids.
            ButterKnife.inject(this, v);
        }

        /**
         * Row views are recycled, so bind sets every visible text, color and click listener again
         * instead of relying on values left from an earlier row.
         */
        @Override
        public void bind(final ListItemExpertDoctor doctor, int position,
                         FactoryAdapter<ListItemExpertDoctor> adapter) {
            name.setText(doctor.doctorName);
            doct_rank.setText(doctor.doctorRank);
            doct_dept.setText(doctor.deptName);
            // The listener is replaced on each bind so it captures the current doctor, not the
            // doctor the recycled view showed before.
            more_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    facultyDialog.showInfo(doctor.doctorName, doctor.doctorInfo);
                    facultyDialog.show();
                }
            });
            // With exactly one schedule, slot 1 is hidden and that schedule fills slot 2, whatever
            // its period. A null list or any size other than 1 or 2 hides both slots.
            if (doctor.schedules != null && doctor.schedules.size() == 1) {
                // 只显示下午的信息
                ViewUtils.setGone(layout_1, true);
                ViewUtils.setGone(layout_2, false);
                // The slot label is SexDateUtils.getDetailSexName applied to the schedule's
                // period.
                pm_flag.setText(SexDateUtils.getDetailSexName(doctor.schedules.get(0).period));
                // The fee is followed by the R.string.yuan text, read through AppContext.
                pm_fee.setText(doctor.schedules.get(0).fee
                        + AppContext.getInstance().getString(R.string.yuan));
                // 上午//下午预约信息
                if ("1".equals(doctor.schedules.get(0).openFlag)) {

                    // A slot is bookable only when openFlag and registerFlag are both "1" and
                    // remainCount is above 0. Calling equals on "1" means a null flag counts as
                    // not "1" and does not throw. Example: openFlag "1", registerFlag "1" and
                    // remainCount 0 fall to the else branch and show register_doctor_tip_2.
                    if ("1".equals(doctor.schedules.get(0).registerFlag)
                            && doctor.schedules.get(0).remainCount > 0) {
                        // With remainCount 3, the text is "3" followed by the
                        // register_doctor_tip_4 string, shown in orange.
                        pm_cont.setText(doctor.schedules.get(0).remainCount + AppContext.getInstance().getString(R.string.register_doctor_tip_4));
                        pm_cont.setTextColor(Color.parseColor("#fb7d0d"));
                        // For a bookable slot, a tap starts RegisterExpertDoctorInfoActivity with
                        // the schedule under "model" plus the doctor's name and department, so the
                        // schedule type must be storable as an Intent extra.
                        layout_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, RegisterExpertDoctorInfoActivity.class).putExtra("model", doctor.schedules.get(0)).putExtra("name", doctor.doctorName).putExtra("dept_name", doctor.deptName));

                            }
                        });
                    } else {
                        // The slot is open but not bookable: a tap only shows
                        // register_doctor_tip_6, and the status text turns red.
                        layout_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toaster.showShort(context, R.string.register_doctor_tip_6);
                            }
                        });
                        pm_cont.setText(R.string.register_doctor_tip_2);
                        pm_cont.setTextColor(Color.parseColor("#d53a3a"));
                    }
                } else {
                    // 预约未开通
                    layout_2.setOnClickListener(new View.OnClickListener() {
                        // Registration is not open: a tap shows register_doctor_tip_7, and the
                        // status reads register_doctor_tip_1 in red.
                        @Override
                        public void onClick(View v) {
                            Toaster.showShort(context, R.string.register_doctor_tip_7);
                        }
                    });
                    pm_cont.setText(R.string.register_doctor_tip_1);
                    pm_cont.setTextColor(Color.parseColor("#d53a3a"));

                }
            } else if (doctor.schedules != null && doctor.schedules.size() == 2) {
                // 上下午都有
                ViewUtils.setGone(layout_1, false);
                // With two schedules, index 0 fills slot 1 (the am_* views and layout_1) and index
                // 1 fills slot 2, whatever their periods, so the list order decides which slot
                // each schedule takes.
                ViewUtils.setGone(layout_2, false);
                am_flag.setText(SexDateUtils.getDetailSexName(doctor.schedules.get(0).period));
                am_fee.setText(doctor.schedules.get(0).fee
                        + AppContext.getInstance().getString(R.string.yuan));
                // This applies the same three-way rule as the single-schedule case to
                // schedules.get(0), writing to the am_* views and layout_1.
                if ("1".equals(doctor.schedules.get(0).openFlag)) {

                    if ("1".equals(doctor.schedules.get(0).registerFlag)
                            && doctor.schedules.get(0).remainCount > 0) {
                        am_cont.setText(doctor.schedules.get(0).remainCount + AppContext.getInstance().getString(R.string.register_doctor_tip_4));
                        am_cont.setTextColor(Color.parseColor("#fb7d0d"));
                        layout_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, RegisterExpertDoctorInfoActivity.class).putExtra("model", doctor.schedules.get(0)).putExtra("name", doctor.doctorName).putExtra("dept_name", doctor.deptName));

                            }
                        });
                    } else {
                        layout_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toaster.showShort(context, R.string.register_doctor_tip_6);
                            }
                        });
                        am_cont.setText(R.string.register_doctor_tip_2);
                        am_cont.setTextColor(Color.parseColor("#d53a3a"));
                    }
                } else {
                    layout_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toaster.showShort(context, R.string.register_doctor_tip_7);
                        }
                    });
                    am_cont.setText(R.string.register_doctor_tip_1);
                    am_cont.setTextColor(Color.parseColor("#d53a3a"));
                }
                // 上午//下午预约信息
                pm_flag.setText(SexDateUtils.getDetailSexName(doctor.schedules.get(1).period));
                pm_fee.setText(doctor.schedules.get(1).fee
                        + AppContext.getInstance().getString(R.string.yuan));
                // The same rule again for schedules.get(1), writing to the pm_* views and
                // layout_2.
                if ("1".equals(doctor.schedules.get(1).openFlag)) {

                    if ("1".equals(doctor.schedules.get(1).registerFlag)
                            && doctor.schedules.get(1).remainCount > 0) {
                        pm_cont.setText(doctor.schedules.get(1).remainCount + AppContext.getInstance().getString(R.string.register_doctor_tip_4));
                        pm_cont.setTextColor(Color.parseColor("#fb7d0d"));
                        layout_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes schedules.get(1), so a tap on slot 2 opens the second
                                // schedule.
                                context.startActivity(new Intent(context, RegisterExpertDoctorInfoActivity.class).putExtra("model", doctor.schedules.get(1)).putExtra("name", doctor.doctorName).putExtra("dept_name", doctor.deptName));

                            }
                        });
                    } else {
                        layout_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toaster.showShort(context, R.string.register_doctor_tip_6);
                            }
                        });
                        pm_cont.setText(R.string.register_doctor_tip_2);
                        pm_cont.setTextColor(Color.parseColor("#d53a3a"));
                    }
                } else {
                    layout_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toaster.showShort(context, R.string.register_doctor_tip_7);
                        }
                    });
                    pm_cont.setText(R.string.register_doctor_tip_1);
                    pm_cont.setTextColor(Color.parseColor("#d53a3a"));
                }
            } else {
                // Hidden slots keep their previous texts and listeners. They become visible again
                // only through a later bind with one or two schedules, which rewrites them.
                ViewUtils.setGone(layout_1, true);
                ViewUtils.setGone(layout_2, true);
            }
        }

        /**
         * Dialog button callback: the button id is ignored, and every click opens the home web
         * link.
         */
        @Override
        public void onClick(DialogInterface dialog, int id) {
            // Casts this adapter's context, which throws ClassCastException unless the adapter
            // was built with an Activity.
            ActivityUtils.openWapLinkHome((Activity) context);
        }

    }

    /**
     * Static because it uses nothing from the adapter; getHeaderView creates one per header view
     * and keeps it in that view's tag.
     */
    static class HeaderViewHolder {

        @InjectView(R.id.list_title)
        TextView text;

        public HeaderViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

        /**
         * Sets any header text directly; getHeaderView uses bindDoctor instead.
         */
        public void setTitle(CharSequence title) {
            text.setText(title);
        }

        /**
         * A null showDate leaves the header empty.
         */
        public void bindDoctor(final ListItemExpertDoctor doctor) {
            text.setText(doctor.showDate);
        }
    }

}
