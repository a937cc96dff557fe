namespace java com.jalneza

service CoreSearcher {
  string statusCheck(),
  string PR_BDA_SE_0005(1: string startDate, 2: string endDate, 3: string Operator, 4: string Query, 5: i32 limitCnt, 6: i32 pageCnt, 7: i32 currentPage, 8: string domainOpt),
  string PR_BDA_SE_0005_02(1: string startDate, 2: string endDate, 3: string Operator, 4: string Query, 5: string andQuery, 6: string orQuery, 7: string notQuery, 8: i32 limitCnt, 9: i32 pageCnt, 10: i32 currentPage, 11: string domainOpt),
  string PR_BDA_SE_0018(1: string startDate, 2: string endDate, 3: string Query),
  string PR_BDA_SE_0019_0020(1: string startDate, 2: string endDate, 3: string Query),
  string PR_BDA_SE_0021_0022(1: string startDate, 2: string endDate, 3: string Operator, 4: string Query, 5: i32 limitCnt, 6: string Query2nd),
  string PR_BDA_SE_0023(1: string ltSet, 2: string tDate, 3: string Query, 4: i32 limitCnt),
  string PR_BDA_SE_0024_0026(1: string startDate, 2: string endDate, 3: i32 limitCnt),
  string PR_BDA_SE_0025_0026(1: string startDate, 2: string endDate, 3: i32 limitCnt),
  string PR_BDA_SE_0027(1: string DATE, 2: i32 limitCnt)
}
