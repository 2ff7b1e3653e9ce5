package com.cn21.comm.search.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import android.annotation.SuppressLint;

import com.cn21.comm.util.ErrorReporter;
import com.cn21.comm.util.pinyin.model.PinyinCandidate;
import com.cn21.comm.util.pinyin.model.PinyinWord;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 汉语拼音词组分析器
 */
@SuppressLint("DefaultLocale")
public class PinyinTokenizer {
	/**
	 * 汉字转拼音实例
	 */
	private static volatile HanyuPinyinOutputFormat pinyinHelper = new HanyuPinyinOutputFormat();
	
	/**
	 * 拼音Token的初始化工作
	 * 
	 * @param source 输入的字符串，要检测其中的拼音
	 * @param pinyinTokens 输出的拼音词组列表
	 */
	public static void tokenize(String source, List<PinyinWord> pinyinTokens) {
		if (source == null || pinyinTokens == null) {return;}//if(source != null && pinyinTokens != null)
		
		// 初始化
		source = source.toLowerCase(Locale.getDefault());
			
		// 解析拼音Token: 必须!!!!!!!!!!!!!!!
		if (pinyinHelper == null) {
			pinyinHelper = new HanyuPinyinOutputFormat();
		}//if(pinyinHelper == null)
		pinyinHelper.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		
		int index = 0;
		int start = -1;
		int length = source.length();
		boolean isWord = true;
		PinyinWord token = null;
		StringBuilder text = new StringBuilder();
		for(index=0; index < length; index++) {
			char ch = source.charAt(index);
			
			// 提取单个汉字的拼音
			String[] pinyin = null;
			try {
				pinyin = PinyinHelper.toHanyuPinyinStringArray(ch, pinyinHelper);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				ErrorReporter.report(e);
			}

			if (pinyin == null || pinyin.length == 0) {
				if (isWord) {
					token = new PinyinWord();
					isWord = false;
					start = index;
					text.delete(0, text.length());
				}//if(isWord)
				text.append(ch);
			}
			else {
				if (isWord == false) {
					// 添加到Token列表
					addToken(pinyinTokens, token, false, text.toString(),
							new String[] {text.toString()}, start);
					
					isWord = true;
					text.delete(0, text.length());
				}//if(isWord == false)
				
				token = new PinyinWord();
				// 添加到Token列表
				addToken(pinyinTokens, token, true, String.valueOf(ch), pinyin,
						index);
				start = index;
			}//if(pinyin == null || pinyin.length == 0) else 
		}// for (index=0; index < length; index++)
		
		// 添加最后一个Token
		if (isWord == false) {
			// 添加到Token列表
			addToken(pinyinTokens, token, false, text.toString(),
					new String[] {text.toString()}, start);

			text.delete(0, text.length());
		}//if(isWord == false)
	}//public static void tokenize(String source, List<PinyinWord> pinyinTokens)
	
	/**
	 * 获取拼音Token序列中第一个词组的首字母
	 * 
	 * @param pinyinTokens 拼音词组列表
	 * @return 首字母，无法获取时返回null
	 */
	public static String getInitial(List<PinyinWord> pinyinTokens) {
		String initial = null;
		String pinyin = null;
		List<PinyinCandidate> candidates = null;
		PinyinWord token = null;
		
		// 检查参数的有效性
		if (pinyinTokens == null || pinyinTokens.isEmpty()) {return null;}
		
		// 获取第一个词组的首字母
		token = pinyinTokens.get(0);
		candidates = token.getCandidates();
		if (candidates == null || candidates.isEmpty()) {return null;}
		pinyin = candidates.get(0).getPinyin();
		if (pinyin == null || pinyin.isEmpty()) {return null;}
		initial = String.valueOf(pinyin.charAt(0));
		
		return initial;
	}//public static String getInitial(List<PinyinWord> pinyinTokens)
	
	/**
	 * 返回拼音词组的分析结果
	 * 
	 * @param pinyinTokens 拼音词组列表
	 * @return 分析结果，列表为空时返回null
	 */
	public static String toPinyinString(List<PinyinWord> pinyinTokens) {
		String result = null;
		PinyinWord pinyinTokenItem = null;
		StringBuilder builder = new StringBuilder();
		
		builder.delete(0, builder.length());
		if (pinyinTokens != null && pinyinTokens.isEmpty() == false) {
			Iterator<PinyinWord> it = pinyinTokens.iterator();
			while (it.hasNext()) {
				pinyinTokenItem = it.next();
				if (pinyinTokenItem.isPolyphonic()) {
					// 多音字:取第一个
					builder.append(pinyinTokenItem.getCandidates().get(0).getPinyin()).append(" ");
					builder.append(pinyinTokenItem.getCandidates().get(0).getHanzi()).append(" ");
				}
				else {
					// 非多音字
					builder.append(pinyinTokenItem.getCandidates().get(0).getHanzi()).append(" ");
				}//if(pinyinTokenItem.isPolyphonic()) else
			}//while(it.hasNext())
			result = builder.toString();
		}//if(pinyinTokens != null && pinyinTokens.isEmpty() == false)
		
		return result;
	}//public static String toPinyinString(List<PinyinWord> pinyinTokens)
	
	/**
	 * 测试是否拥有拼音
	 * 
	 * @param ch 待测试的字符
	 * @return true代表该字符有拼音
	 */
	public static boolean hasPinyin(char ch) {
		boolean hasPinyin = true;
		String[] pinyin = null;
		try {
			pinyin = PinyinHelper.toHanyuPinyinStringArray(ch, pinyinHelper);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			ErrorReporter.report(e);
		}

		if (pinyin == null || pinyin.length == 0) {
			hasPinyin = false;
		}
		
		return hasPinyin;
	}//public static boolean hasPinyin(char ch)
	
	/**
	 * 添加一个依据拼音词组到拼音词组列表中
	 * 
	 * @param dest 目标列表
	 * @param item 要添加的拼音词组
	 * @param isPolyphonic 是否多音字
	 * @param source 原文
	 * @param pinyin 拼音列表
	 * @param startPosition 在原字符串中的起始位置
	 */
	private static void addToken(List<PinyinWord> dest, PinyinWord item, boolean isPolyphonic, String source, 
			String[] pinyin, int startPosition) {
		if (dest == null || item == null || source == null || pinyin == null) {return;}
		
		fillToken(item, isPolyphonic, source, pinyin, startPosition);
		dest.add(item);
	}//private static void addToken(List<PinyinWord> dest, PinyinWord item, boolean isPolyphonic, String source, String[] pinyin, int startPosition)
	
	/**
	 * 填充一个拼音词组
	 * 
	 * @param item 要填充的拼音词组
	 * @param isPolyphonic 是否多音字
	 * @param source 原文
	 * @param pinyin 拼音列表
	 * @param startPosition 在原字符串中的起始位置
	 */
	private static void fillToken(PinyinWord item, boolean isPolyphonic, String source, String[] pinyin, int startPosition) {
		PinyinCandidate candidate = null;

		int index = 0;
		int length = 0;
		
		// 检测参数
		if (item == null || source == null || pinyin == null) {return;}
		
		// 词组长度
		length = pinyin.length;
		
		// 多音字
		item.setPolyphonic(isPolyphonic);
		
		// 起始位置
		item.setPosition(startPosition);
		
		if (isPolyphonic && length > 1) {
			// 多音字
			candidate = new PinyinCandidate();
			fillCandidate(candidate, source, pinyin[0]);
			item.getCandidates().add(candidate);
			
			int index_in;
			int length_in;
			for (index=1; index < length; index++) {
				index_in = 0; 
				length_in = item.getCandidates().size();
				for (index_in=0; index_in < length_in; index_in++) {
					if (item.getCandidates().get(index_in).getPinyin().equals(pinyin[index]) == true) {break;}
				}//for (index_in=0; index_in < length_in; index_in++)
				// 没有发现重复的拼音
				if (index_in == length_in) {
					candidate = new PinyinCandidate();
					fillCandidate(candidate, source, pinyin[index]);
					item.getCandidates().add(candidate);
				}//if(index_in == length_in)
			}//for (index=1; index < length; index++) 
		} else {
			for (index = 0; index < length; index++) {
				// 非多音字
				candidate = new PinyinCandidate();
				fillCandidate(candidate, source, pinyin[index]);
				item.getCandidates().add(candidate);
			}//for (index = 0; index < length; index++)
		}//if(isPolyphonic && length > 1) else
	}//private static void fillToken(PinyinWord item, boolean isPolyphonic, String source, String[] pinyin, int startPosition)
	
	/**
	 * 填充拼音候选项中的值 
	 * 
	 * @param item 要填充的候选项
	 * @param source 原文
	 * @param pinyin 拼音
	 */
	private static void fillCandidate(PinyinCandidate item, String source, String pinyin) {
		if (item == null || source == null || pinyin == null) {return;}
		int length;
		int index;
		StringBuilder initial = new StringBuilder();
		
		// 填充拼音
		item.setHanzi(source);
		item.setPinyin(pinyin);
		length = pinyin.length();
		
		// 填充拼音对应的首字母组成的字符串
		initial.delete(0, initial.length());
		for (index=0; index < length; index++) {
			initial.append(Character.toLowerCase(pinyin.charAt(index)));
		}//for (index=0; index<length; index++)
		item.setInitials(initial.toString());
		initial.delete(0, initial.length());
	}//private static void fillCandidate(PinyinCandidate item, String source, String pinyin)
}//public class PinyinTokenizer
