/*
 * Decides whether a query matches a string, either as a direct substring or through the pinyin of
 * its characters, and writes the matched slice of that string into the caller's buffer.
 * matchPinyin first tries a plain case-insensitive substring search, then tries a pinyin match
 * starting at each token in turn. matchFrom recurses token by token, consuming the query from a
 * shared rest buffer and appending original characters to matched. On a failed branch it undoes
 * both buffers, so the next alternative starts from the same state.
 */
package com.cn21.comm.search.pinyin;

import android.annotation.SuppressLint;

import com.cn21.comm.util.pinyin.model.PinyinCandidate;
import com.cn21.comm.util.pinyin.model.PinyinWord;

import java.util.List;
import java.util.Locale;

/**
 * 拼音词组匹配策略
 */
@SuppressLint("DefaultLocale")
public class PinyinMatcher {
	/**
	 * 拼音匹配：只能匹配拼音和汉字的前缀部分,只要任意一个候选词组Token的某个Candidate拼音匹配成功则返回匹配成功
	 * @param pinyinTokens 拼音词组
	 * @param hanzi 与拼音词组对应的汉字字符串
	 * @param prefix 查询的前缀
	 * @param matched 匹配成功的子串
	 * @return true代表成功匹配
	 */
	@SuppressLint("DefaultLocale")
	public static boolean matchPinyin(List<PinyinWord> pinyinTokens, String hanzi, String prefix, StringBuffer matched) {
		boolean matchSuccess = false;
		int index = 0;
		
		// 检查参数的有效性
		if (pinyinTokens == null || prefix == null) {return false;}//if(pinyinTokens == null || prefix == null)
		if (matched == null) {return false;}//if(matched == null)
		
		StringBuffer source = new StringBuffer(); // 临时缓冲区
		String pinyinString = null;
		
		source.delete(0, source.length());
		matched.delete(0, matched.length());
		// The query and (just below) hanzi are both lowercased, so the comparison ignores case,
		// but the text appended to matched comes from the original hanzi.
		pinyinString = prefix.toLowerCase(Locale.getDefault());
		
		// 优先匹配子字符串
		index = hanzi.toLowerCase(Locale.getDefault()).
				indexOf(pinyinString);
		// A direct substring hit wins before any pinyin work: hanzi "Zhang San" with prefix "san"
		// gives index 6 and matched "San".
		if (index > -1) {
			matched.append(hanzi.substring(index, index+pinyinString.length()));
			return true;
		}//if(index > -1)
		
		int size = pinyinTokens.size();
		StringBuffer queryBuffer = new StringBuffer();
		// Each start token gets freshly cleared buffers, and the loop stops at the first success,
		// so matched holds the match whose start token comes first.
		for (index=0; index < size; index++) {
			matched.delete(0, matched.length());
			queryBuffer.delete(0, queryBuffer.length());
			queryBuffer.append(pinyinString);
			if (true == matchFrom(pinyinTokens, index, 0, hanzi, queryBuffer, matched)) {
				matchSuccess = true;
				break;
			}//if(true == matchFrom(pinyinTokens, index, 0, hanzi, queryBuffer, matched))
		}//for (index=0; index < size; index++)
		return matchSuccess;
	}//public static boolean matchPinyin()
	
	/**
	 * 判断拼音是否匹配前缀，且由匹配的子串位置和长度
	 * @param pinyinTokens 拼音词组列表
	 * @param tokenIndex 拼音词组索引
	 * @param candidateIndex 拼音候选项索引
	 * @param hanzi 与拼音词组对应的汉字字符串
	 * @param rest 剩余未匹配的字符串
	 * @param matched 已匹配的子串
	 * @return true代表成功匹配
	 */
	private static boolean matchFrom(List<PinyinWord> pinyinTokens, 
			int tokenIndex, int candidateIndex, String hanzi, 
			StringBuffer rest, StringBuffer matched) {
		boolean result = false;
		if (pinyinTokens == null || hanzi == null || rest == null || matched == null) {
			return false;
		}
		String query = rest.toString();
		// Base case: an empty rest means the whole query has been consumed.
		if (query.length() <= 0) {
			// 整个候选项（查询词，即keyword）都已经被匹配掉了
			result = true;
		} else {
			// Tokens are exhausted while query text remains, so this path fails.
			if (tokenIndex >= pinyinTokens.size()) {
				// 已经遍历到最后的待匹配的汉语拼音或单字了，但keyword仍然没有被匹配完
				result = false;
			} else {
				PinyinWord token = pinyinTokens.get(tokenIndex);
				// Every reading of this token has been tried without success.
				if (candidateIndex >= token.getCandidates().size()) {
					// 已经遍历完当前待匹配的汉语拼音或单字的所有多音字了，但仍然没有匹配得上
					result = false;
				} else {
					PinyinCandidate candidate = token.getCandidates().get(candidateIndex);
					// A token flagged polyphonic contributes exactly one character of hanzi. It
					// first tries to consume only the initial letter: for 张 三 and the query "zs",
					// 'z' consumes 张, then "s" is a prefix of "san" and matches 三.
					if (true == token.isPolyphonic()) {
						// 如果当前的汉语拼音或单字是多音字的话

						int initialLength = 1; // 记录当前拼音的首字母，目前只考虑首字母
						// 首字母符合
						if (true == query.startsWith(String.valueOf(candidate.getPinyin().charAt(0)))) {
							// 把剩下的keyword去掉一个字母
							rest.delete(0, initialLength);
							// 当前的汉字加入到匹配列表里去
							matched.append(hanzi.charAt(token.getPosition()));
							// 开始寻找下一个匹配对象
							if (true == matchFrom(pinyinTokens, tokenIndex+1, 0, hanzi, rest, matched)) {
								// Success returns with the buffers left in their consumed state,
								// so the caller sees the final matched text.
								return true;
							} else {
								// 没有匹配上，回溯到调用之前的状态
								rest.insert(0, candidate.getPinyin().charAt(0));
								matched.deleteCharAt(matched.length() - 1);
							}
						}
						
						// keyword的剩余部分是candidate拼音的前缀，直接返回
						if (true == candidate.getPinyin().startsWith(query)) {
							matched.append(hanzi.charAt(token.getPosition()));
							rest.delete(0, rest.length());
							result = true;
						} else if (true ==  query.startsWith(candidate.getPinyin())) {
							// 把整个拼音去掉，再尝试一下后面的拼音能否匹配keyword的剩余部分
							rest.delete(0, candidate.getPinyin().length());
							matched.append(hanzi.charAt(token.getPosition()));
							if (true == matchFrom(pinyinTokens, tokenIndex+1, 0, hanzi, rest, matched)) {
								result = true;
							} else {
								// 没有匹配上，回溯到调用之前的状态
								rest.insert(0, candidate.getPinyin());
								matched.deleteCharAt(matched.length() - 1);
							}
						} else {
							// 尝试比对当前的拼音列表中的下一个拼音
							if (true == matchFrom(pinyinTokens, tokenIndex, candidateIndex+1, hanzi, rest, matched)) {
								result = true;
							}
						}
					} else {
						// 对于非多音字
						if (true == candidate.getPinyin().startsWith(query)) {
							// 当前字的拼音覆盖了keyword，结束匹配，无需递归下一个汉字
							matched.append(hanzi.substring(token.getPosition(), 
									token.getPosition()+query.length()));
							rest.delete(0, rest.length());
							result = true;
						} else if (true ==  query.startsWith(candidate.getPinyin())) {
							rest.delete(0, candidate.getPinyin().length());
							matched.append(hanzi.substring(token.getPosition(), 
									token.getPosition()+candidate.getPinyin().length()));
							// 如果keyword的部分前缀恰好被当前汉字的拼音匹配，继续尝试下一个汉字
							if (true == matchFrom(pinyinTokens, tokenIndex+1, 0, hanzi, rest, matched)) {
								result = true;
							} else {
								// 没有匹配上，回溯到调用之前的状态
								rest.insert(0, candidate.getPinyin());
								// Remove exactly as many characters as were appended before the
								// failed recursion.
								matched.delete(matched.length()-candidate.getPinyin().length(), matched.length());
							}
						} else if (matched.length() <= 0) {
							// 注意：当前字和候选的拼音都无法匹配查询字符串query，放弃当前单字的比对，对下一个汉字进行比对，
							//    但是matched是从0开始append的，所以要避免
							// 查询字符串包含在当前字的拼音中间，直接匹配当前字
							if (true == candidate.getPinyin().contains(query)) {
								// Text "abc123" at position 4 with query "c12" gives offset 2, and
								// matched becomes hanzi[6..9).
								int offset = candidate.getPinyin().indexOf(query);
								matched.append(hanzi.substring(token.getPosition()+offset, 
										offset+token.getPosition()+query.length()));
								rest.delete(0, rest.length());
								return true;
							}
							// 尝试前，先处理当前汉字的拼音：如果匹配到了其中的某一部分，后面的字
							// 也无需递归下去，当前的字还得记到匹配列表里
							int i = 0;
							String prefix = null;
							// Try each suffix of the token text as the start of the query. Text
							// "abc" with query "bcxyz" consumes "bc" at i=1 and then seeks "xyz"
							// in the next token.
							for (i=0; i < candidate.getPinyin().length(); i++) {
								// 先处理当前汉字的拼音：如果匹配到了其中的某一部分，后面的字
								// 也无需递归下去，当前的字还得记到匹配列表里
								prefix = candidate.getPinyin().substring(i);
								if (true == query.startsWith(prefix)) {
									/*---------------------------------------------------------
									// 当前字的拼音只是keyword的部分前缀，继续尝试比对，先尝试一下
									// 当前字的拼音的后一部分是否能被比对上查询的剩余部分
									---------------------------------------------------------*/
									rest.delete(0, prefix.length());
									matched.append(hanzi.substring(token.getPosition()+i, 
											token.getPosition()+i+prefix.length()));
									if (true == matchFrom(pinyinTokens, tokenIndex+1, 0, hanzi, rest, matched)) {
										result = true;
										break;
									} else {
										// 没有匹配上，回溯到调用之前的状态
										rest.insert(0, candidate.getPinyin().substring(i));
										matched.delete(matched.length()-prefix.length(), matched.length());
									}//if(true == matchFrom(pinyinTokens, tokenIndex+1, 0, hanzi, rest, matched)) else
								}//if(true == query.startsWith(prefix))
							}//for (i=0; i < candidate.getPinyin().length(); i++)
							if (true == result) {
								// 已经发现匹配
								return result;
							}//if(true == result)
							// No suffix led to a full match, so the next candidate of this token
							// is tried with the buffers restored.
							if (true == matchFrom(pinyinTokens, tokenIndex, candidateIndex+1, hanzi, rest, matched)) {
								result = true;
							}
						} else if (true == matchFrom(pinyinTokens, tokenIndex, candidateIndex+1, hanzi, rest, matched)) {
							// 尝试比对当前的拼音列表中的下一个拼音
							result = true;
						}
					}//if(true == token.isPolyphonic()) else
				}//if(candidateIndex >= token.getCandidates().size()) else
			}//if(tokenIndex >= pinyinTokens.size()) else
		}//if(query.length() <= 0) else
		
		// Falls through with false unless a branch above set result.
		return result;
	 }//private static boolean matchFrom(List<PinyinWord> pinyinTokens, int tokenIndex, int candidateIndex, String hanzi, StringBuffer rest, StringBuffer matched)
}//public class PinyinMatcher
