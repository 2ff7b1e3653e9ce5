/*
 * Reply of queryUsageInstructions, holding two picture addresses, one for text and one for steps;
 * each is null until set.
 */
package com.cn21.flow800.flowcon.response;

public class UsageInstruction {
	String text_pic_addr;
	String steps_pic_addr;

	public String getText_pic_addr() {
		return text_pic_addr;
	}


	public void setText_pic_addr(String text_pic_addr) {
		this.text_pic_addr = text_pic_addr;
	}


	public String getSteps_pic_addr() {
		return steps_pic_addr;
	}


	public void setSteps_pic_addr(String steps_pic_addr) {
		this.steps_pic_addr = steps_pic_addr;
	}

}
