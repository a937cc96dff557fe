namespace java com.jalneza

service Tokenizer {
  string ngram(1: string content, 2: i32 N, 3: string langCode),
  string skipgram(1: string content, 2: i32 N, 3: string langCode),
  string morph(1: string content, 2: string langCode)
}
