package com.privanex.illusion;

import org.andengine.audio.music.Music;

import util.RandomUtil;

/**
 * Plays a set of music in a random order, without repeating until all music has been played.
 */
public final class ShuffledMusicPlayer {
	
	/**
	 * Plays the tracks in a fixed random order, looping back to the start after the last one.
	 */
	int count;
	
	Music[] musics;
	int[] order; //random order
	int current;
	int cursor;    
	
	public ShuffledMusicPlayer(Music[] musics) {
		current=0;
		count=0;
		cursor=0;
		
		this.musics=musics;
		this.count=musics.length;
		this.order = new int[count];

		//Populate order array with array indexes
		for(int i = 0; i < count; i++){
			order[i] = i;
		}

		//Randomize the order of the numbers
		for(int a = 0; a < order.length; a++){
			int b = RandomUtil.nextInt(order.length);
			int tmp = order[a];
			order[a] = order[b];
			order[b] = tmp;
		}
	}

	/**
	 * Goes on to the next track when the current one has stopped.
	 */
	public final void start() {
		if(musics[current]==null || !musics[current].isPlaying())
			playNext();
	}

	/**
	 * The first call moves to position 1, so the track at order[0] is skipped until the order
	 * wraps around. With an empty array, musics[0] throws.
	 */
	public final void playNext() {
		
		// Null tracks are skipped without an error.
		if(musics[current]!=null && musics[current].isPlaying())
			musics[current].pause();
		
		cursor+=1;
		if(cursor>=count) 
			cursor=0;
		
		current=order[cursor];
		
		if(musics[current]!=null) {
			// Each track restarts from the beginning.
			musics[current].seekTo(0);
			musics[current].play();
		}

	}

}
