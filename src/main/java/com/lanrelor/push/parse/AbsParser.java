/*
 * Queues found messages until a caller drains them; takeMessages returns them in arrival order and
 * empties the queue, and null messages are dropped.
 */
package com.lanrelor.push.parse;

import java.util.ArrayList;

public abstract class AbsParser implements Parser {

	protected ArrayList<String> messages = new ArrayList<String>();

	@Override
	public void addMessage(String message) {
		if(message != null) {
			messages.add(message);
		}
	}

	@Override
	public String[] takeMessages() {
		String[] msgArray = new String[messages.size()];
		messages.toArray(msgArray);
		messages.clear();
		return msgArray;
	}

	@Override
	public boolean hasMessages() {
		return messages.size() > 0;
	}

}
