/*
 * Splits an address into labelled tokens with PatternTokenizer, then runs HomeNumFinder over them
 * again and uses collectionHao, which folds the trailing house-number tokens into one hyphenated
 * HAO token. cut packs the result into a DataRowModel holding ';'-joined labels and words, their
 * plain concatenation as the standard form, and the city and district words. cutByStandardHao
 * returns only that concatenation.
 */
package com.code.common.token;

import com.code.common.vo.DataRowModel;
import com.code.index.ITokenizer;
import com.code.index.WordElement;

import java.util.ArrayList;
import java.util.List;

public class CutStandardHomeNumWords {

	/**
	 * Static, so every instance and both methods share this one tokenizer.
	 */
	private static final ITokenizer tokenizer = new PatternTokenizer();

	public DataRowModel cut(String text) {
		DataRowModel dataRowModel = new DataRowModel();
		List<String> labels = new ArrayList<>();
		List<String> words = new ArrayList<>();
		List<WordElement> tokens = tokenizer.token(text);
		List<WordElement> haoTokens = findHao(tokens);

		for (WordElement wordElement : haoTokens) {
			labels.add(wordElement.getPattern().getName());
			words.add(wordElement.getWord());
		}

		// A ';' follows even the last item, so an empty token list gives ";" rather than an empty
		// string.
		dataRowModel.addProperties("labels", String.join(";", labels) + ";");
		dataRowModel.addProperties("words", String.join(";", words) + ";");
		dataRowModel.addProperties("standard", String.join("", words));
		// Set to null first so both keys exist even when no 市, 区 or 县 label is present.
		dataRowModel.addProperties("shimc", null);
		dataRowModel.addProperties("qxmc", null);

		// Later matches overwrite earlier ones, so the last 市 word and the last 区 or 县 word are
		// kept.
		for (int i = 0; i < labels.size(); i++) {
			String label = labels.get(i);
			if (label.equals("市")) {
				dataRowModel.addProperties("shimc", words.get(i));
			}

			if (label.equals("区") || label.equals("县")) {
				dataRowModel.addProperties("qxmc", words.get(i));
			}
		}
		
		return dataRowModel;
	}

	public static String cutByStandardHao(String text) {
		List<String> words = new ArrayList<>();
		List<WordElement> tokens = tokenizer.token(text);
		List<WordElement> haoTokens = findHao(tokens);
		for (WordElement wordElement : haoTokens) {
			words.add(wordElement.getWord());
		}
		return String.join("",words);
	}

	private static List<WordElement> findHao(List<WordElement> tokens) {
		HomeNumFinder homeNumFinder = new HomeNumFinder(tokens);
		homeNumFinder.find();
		return homeNumFinder.collectionHao();
	}

	/**
	 * Each assignment replaces the one before; only the last text is cut and printed.
	 */
	public static void main(String[] args) {
		String text = "天津市滨海新区顺河路潮音寺门往北200米丁口西南角7";
		text = "天津市滨海新区大连道与营口道交口100米北定";
		text = "天津市红桥区前园道北侧距咸阳路700米";
		text = "天津市东丽区华明高新技术产业区华丰路6号A座1号楼101室";
		text = "天津市静海县东方红路金海园底商S51-54二楼";
		text = "天津市滨海新区高新七路渤龙御湖湾11号1单元601室";
		text = "天津市滨海新区海滨街津岐公路气管处小区1号楼1单元302室";
		text = "天津市宝坻区周良庄镇孝庄子村周良庄镇孝庄子村\n";
		text = text.replaceAll("\\s","");
		text = "天津市滨海新区古林街马棚口二村津岐公路马棚口段4号滨城轮胎";
		text = text.replaceAll("\\s","");
		text = "天津市西青区辛口镇王家村文明街北7条1";
		text = text.replaceAll("\\s","");

		CutStandardHomeNumWords cutStandardHomeNumWords = new CutStandardHomeNumWords();
		DataRowModel dataRowModel = cutStandardHomeNumWords.cut(text);
		System.out.println(text);
		System.out.println(dataRowModel.get("words"));
		System.out.println(dataRowModel.get("labels"));
		System.out.println(dataRowModel.get("standard"));
		System.out.println(dataRowModel.get("shimc"));
		System.out.println(dataRowModel.get("qxmc"));
	}
}
