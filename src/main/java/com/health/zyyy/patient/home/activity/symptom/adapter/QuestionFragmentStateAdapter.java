/*
 * Pages through a list of symptom questions, creating one SymptomQuestionFragment per position.
 * Each question is numbered by its place in the list. The list must be handed over through
 * setQuestions before paging, and until then the adapter reports zero pages.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.health.zyyy.patient.home.activity.symptom.SymptomQuestionFragment;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemQuestion;

import java.util.ArrayList;

/**
 * 症状检查针对某症状问题fragmentAdapter
 */
public class QuestionFragmentStateAdapter extends FragmentStatePagerAdapter {

	/**
	 * Stored as given by setQuestions and read directly by getItem and getCount.
	 */
	private ArrayList<ListItemQuestion> questions;

	public QuestionFragmentStateAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Overwrites seq on the shared item from its position, so position 0 becomes question 1.
		// The fragment is also given the total, for example question 3 of 5.
		ListItemQuestion item = questions.get(position);
		// 按位置给问题编号，从1开始
		item.seq = position + 1;
		return SymptomQuestionFragment.newInstance(item, questions.size());
	}

	public void setQuestions(ArrayList<ListItemQuestion> questions) {
		this.questions = questions;
	}

	@Override
	public int getCount() {
		return questions == null ? 0 : questions.size();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position,
			Object object) {
		super.setPrimaryItem(container, position, object);
	}

}
