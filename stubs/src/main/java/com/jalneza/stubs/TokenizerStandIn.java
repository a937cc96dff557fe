/*
 * Stand-in for the Tokenizer (NLP) server, which can't be had here: a small working replacement.
 * ngram and skipgram work on the words of the text, morph hands on to Lucene's Korean analyser;
 * every answer holds one item a line, compressed.
 */
package com.jalneza.stubs;

import com.jalneza.Tokenizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.ko.KoreanAnalyzer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.thrift.TException;

final class TokenizerStandIn implements Tokenizer.Iface {

    /** The runs of N consecutive words. */
    @Override
    public String ngram(String content, int N, String langCode) {
        String[] words = words(content, N);
        List<String> grams = new ArrayList<>();
        for (int i = 0; i + N <= words.length; i++) {
            grams.add(String.join(" ", Arrays.copyOfRange(words, i, i + N)));
        }
        return StandIns.compress(String.join("\n", grams));
    }

    /** The pairs of words with at most N words between them. */
    @Override
    public String skipgram(String content, int N, String langCode) {
        String[] words = words(content, N);
        List<String> pairs = new ArrayList<>();
        for (int i = 0; i < words.length; i++) {
            for (int j = i + 1; j <= i + N + 1 && j < words.length; j++) {
                pairs.add(words[i] + " " + words[j]);
            }
        }
        return StandIns.compress(String.join("\n", pairs));
    }

    @Override
    public String morph(String content, String langCode) throws TException {
        List<String> morphemes = new ArrayList<>();
        try (Analyzer analyzer = new KoreanAnalyzer(); TokenStream stream = analyzer.tokenStream("content", content)) {
            CharTermAttribute term = stream.addAttribute(CharTermAttribute.class);
            stream.reset();
            while (stream.incrementToken()) {
                morphemes.add(term.toString());
            }
            stream.end();
        } catch (IOException e) {
            throw new TException(e);
        }
        return StandIns.compress(String.join("\n", morphemes));
    }

    private static String[] words(String content, int N) {
        if (N < 1) {
            throw new IllegalArgumentException("N must be 1 or more: " + N);
        }
        return content.trim().split("\\s+");
    }
}
