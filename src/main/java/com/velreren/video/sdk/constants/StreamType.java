/*
 * Maps stream quality levels to integer codes; getStream reverses the mapping, and any unknown
 * code, such as 7, falls back to _720P.
 */
package com.velreren.video.sdk.constants;

/**
 * 流类型枚举
 */
public enum StreamType {
	HIGH(2), 

	SUPER(3), 

	// 720P
	_720P(4), 

	// 1080P
	_1080P(5), 

	// 蓝光
	BLUE(10);

	private final int value;

	private StreamType(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}

	public static StreamType getStream(int type) {
		switch (type) {
		case 2:
			return HIGH;
		case 3:
			return SUPER;
		case 4:
			return _720P;
		case 5:
			return _1080P;
		case 10:
			return BLUE;
		}
		return _720P;
	}
}
