package com.cn21.comm.util.pinyin.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One token of a text as PinyinTokenizer splits it: a Chinese character (polyphonic: a candidate
 * for each of its readings) or a run of other characters (one candidate, the text itself), with
 * its position in the text.
 */
public class PinyinWord {

	/**
	 * False until set, like position, which starts at 0.
	 */
	private boolean polyphonic;
	private int position;
	/**
	 * Final and created with the word, so getCandidates never returns null. Callers add readings
	 * to the returned list itself.
	 */
	private final List<PinyinCandidate> candidates = new ArrayList<PinyinCandidate>();

	public boolean isPolyphonic() {
		return polyphonic;
	}

	public void setPolyphonic(boolean polyphonic) {
		this.polyphonic = polyphonic;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public List<PinyinCandidate> getCandidates() {
		return candidates;
	}
}
