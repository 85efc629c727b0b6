/*
 * Groups the event classes for the ordered-song queue as static nested types. Each one is set only
 * through its constructor. The two empty classes carry no data, so their type alone tells a
 * receiver which refresh is wanted.
 */
package com.galralor.iktv.event;

import com.galralor.iktv.entity.OrderSong;

public class OrderSongEvent {

	public static class OrderEvent {
		private Integer mNumber;
		private boolean mPlayTTS;

		/**
		 * Leaves the play-TTS flag false; the two-argument constructor lets a caller set it.
		 */
		public OrderEvent(Integer number) {
			mNumber = number;
			mPlayTTS = false;
		}

		public OrderEvent(Integer number, boolean playTTS) {
			this.mNumber = number;
			mPlayTTS = playTTS;
		}

		public Integer getNumber() {
			return mNumber;
		}

		public boolean isPlayTTS() {
			return mPlayTTS;
		}
	}

	/**
	 * 已点事件
	 **/
	public static class AddedEvent {

		private OrderSong mOrderSong;

		public AddedEvent(OrderSong orderSong) {
			mOrderSong = orderSong;
		}

		public OrderSong getOrderSong() {
			return mOrderSong;
		}
	}

	/**
	 * 删除已点事件
	 **/
	public static class DeletedEvent {

		private Integer mId;
		private Integer mNumber;

		/**
		 * Both values are boxed and either may be null, so receivers should check before unboxing.
		 */
		public DeletedEvent(Integer id, Integer number) {
			mId = id;
			mNumber = number;
		}

		public Integer getId() {
			return mId;
		}

		public Integer getNumber() {
			return mNumber;
		}
	}


	/**
	 * 置顶已点歌曲事件
	 **/
	public static class TopEvent {
		private Integer mPosition;

		public TopEvent(Integer position) {
			mPosition = position;
		}

		public Integer getPosition() {
			return mPosition;
		}
	}

	/**
	 * 更新已点歌曲事件
	 *
	 */
	public static class UpdateOrderMarqueeEvent {
	}


	/**
	 * 更新歌库显示已点歌曲
	 *
	 */
	public static class UpdatetCornerMarkEvent {
	}

}
