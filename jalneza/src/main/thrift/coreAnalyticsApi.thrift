namespace java com.jalneza

service coreAnalyticsApi {
  string ANALYTICS_BDP_API_A001(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: i32 limitCnt, 10: i32 pageCnt, 11: i32 currentPage),
  string ANALYTICS_BDP_API_A002(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: i32 limitCnt, 10: i32 pageCnt, 11: i32 currentPage),
  string ANALYTICS_BDP_API_A003(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: i32 limitCnt, 10: i32 pageCnt, 11: i32 currentPage),
  string ANALYTICS_BDP_API_A004(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: i32 limitCnt, 10: i32 pageCnt, 11: i32 currentPage),
  string ANALYTICS_BDP_API_A005(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: i32 limitCnt, 10: i32 pageCnt, 11: i32 currentPage),
  string ANALYTICS_BDP_API_A006(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: i32 limitCnt, 10: i32 pageCnt, 11: i32 currentPage),
  string ANALYTICS_BDP_API_A007(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: string version, 10: i32 limitCnt, 11: i32 pageCnt, 12: i32 currentPage),
  string ANALYTICS_BDP_API_A008(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: i32 limitCnt, 10: i32 pageCnt, 11: i32 currentPage),
  string ANALYTICS_BDP_API_A009(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: i32 limitCnt, 10: i32 pageCnt, 11: i32 currentPage),
  string ANALYTICS_BDP_API_A010(1: string jobId, 2: string searchPattern, 3: string startDate, 4: string endDate, 5: i32 searchData, 6: string businessCode, 7: string categoryCode, 8: string section, 9: i32 limitCnt, 10: i32 pageCnt, 11: i32 currentPage)
}
