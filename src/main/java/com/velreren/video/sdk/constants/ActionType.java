/*
 * Lists add, delete and clear actions, each with a fixed integer code.
 */
package com.velreren.video.sdk.constants;

public enum ActionType {
	ADD(0),
	DELETE(1),
	CLEAR(2);

	private int value;

	ActionType(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}
}
