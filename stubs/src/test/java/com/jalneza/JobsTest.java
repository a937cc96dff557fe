package com.jalneza;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalneza.stubs.StandIns;
import com.jalneza.util.ZlibDecompress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.layered.TFramedTransport;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each job as its users call it, against the stand-ins; dates go in as yyyy-MM-dd and yyyy.MM.dd. */
class JobsTest {
    private static final String HOST = "localhost";
    private static int searcher, tokenizer, analytics, searcherAsync, analyticsAsync;

    @BeforeAll
    static void startStandIns() throws Exception {
        int[] ports = freePorts(5);
        StandIns.main(Arrays.stream(ports).mapToObj(String::valueOf).toArray(String[]::new));
        searcher = ports[0];
        tokenizer = ports[1];
        analytics = ports[2];
        searcherAsync = ports[3];
        analyticsAsync = ports[4];
    }

    // Jobs 1-9: CoreSearcher

    @Test
    void search() throws Throwable {
        assertEquals("PR_BDA_SE_0005[startDate=20240101, endDate=20240131, Operator=AND, Query=thrift, limitCnt=10, pageCnt=2, currentPage=1, domainOpt=news]",
                PR_BDA_SE_0005.PR_BDA_SE_0005(HOST, searcher, "2024-01-01", "2024.01.31", "AND", "thrift", 10, 2, 1, "news"));
    }

    @Test
    void searchWithAndOrNotTerms() throws Throwable {
        assertEquals("PR_BDA_SE_0005_02[startDate=20240101, endDate=20240131, Operator=OR, Query=thrift, andQuery=java, orQuery=rpc, notQuery=soap, "
                + "limitCnt=10, pageCnt=2, currentPage=1, domainOpt=blog]",
                PR_BDA_SE_0005_02.PR_BDA_SE_0005_02(HOST, searcher, "2024-01-01", "2024.01.31", "OR", "thrift", "java", "rpc", "soap", 10, 2, 1, "blog"));
    }

    @Test
    void query0018() throws Exception {
        assertEquals("PR_BDA_SE_0018[startDate=20240101, endDate=20240131, Query=thrift]",
                PR_BDA_SE_0018.PR_BDA_SE_0018(HOST, searcher, "2024-01-01", "2024.01.31", "thrift"));
    }

    @Test
    void query0019_0020() throws Exception {
        assertEquals("PR_BDA_SE_0019_0020[startDate=20240101, endDate=20240131, Query=thrift]",
                PR_BDA_SE_0019_0020.PR_BDA_SE_0019_0020(HOST, searcher, "2024-01-01", "2024.01.31", "thrift"));
    }

    @Test
    void queryWithSecondQuery() throws Exception {
        assertEquals("PR_BDA_SE_0021_0022[startDate=20240101, endDate=20240131, Operator=AND, Query=thrift, limitCnt=10, Query2nd=java]",
                PR_BDA_SE_0021_0022.PR_BDA_SE_0021_0022(HOST, searcher, "2024-01-01", "2024.01.31", "AND", "thrift", 10, "java"));
    }

    @Test
    void queryForOneDateSendsLtSetAsGiven() throws Exception {
        assertEquals("PR_BDA_SE_0023[ltSet=2024-01, tDate=20240131, Query=thrift, limitCnt=10]",
                PR_BDA_SE_0023.PR_BDA_SE_0023(HOST, searcher, "2024-01", "2024.01.31", "thrift", 10));
    }

    @Test
    void dateRange0024_0026() throws Exception {
        assertEquals("PR_BDA_SE_0024_0026[startDate=20240101, endDate=20240131, limitCnt=10]",
                PR_BDA_SE_0024_0026.PR_BDA_SE_0024_0026(HOST, searcher, "2024-01-01", "2024.01.31", 10));
    }

    @Test
    void dateRange0025_0026() throws Exception {
        assertEquals("PR_BDA_SE_0025_0026[startDate=20240101, endDate=20240131, limitCnt=10]",
                PR_BDA_SE_0025_0026.PR_BDA_SE_0025_0026(HOST, searcher, "2024-01-01", "2024.01.31", 10));
    }

    @Test
    void oneDate() throws Exception {
        assertEquals("PR_BDA_SE_0027[DATE=20240131, limitCnt=10]", PR_BDA_SE_0027.PR_BDA_SE_0027(HOST, searcher, "2024.01.31", 10));
    }

    // Jobs 10-12: Tokenizer

    @Test
    void ngrams() throws Throwable {
        assertEquals("the quick\nquick brown\nbrown fox", PR_NLP_SE_0001.PR_NLP_SE_0001(HOST, tokenizer, "the quick brown fox", 2, "en"));
    }

    @Test
    void skipgrams() throws Throwable {
        assertEquals("the quick\nthe brown\nquick brown\nquick fox\nbrown fox",
                PR_NLP_SE_0002.PR_NLP_SE_0002(HOST, tokenizer, "the quick brown fox", 1, "en"));
    }

    @Test
    void morphemes() throws Throwable {
        assertEquals("아버지\n가방\n들어가", PR_NLP_SE_0003.PR_NLP_SE_0003(HOST, tokenizer, "아버지가방에들어가신다", "ko"));
    }

    // Jobs 13-22: coreAnalyticsApi

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10})
    void analyticsSendsANewJobIdOfItsEndpoint(int n) throws Throwable {
        List<Object> args = new ArrayList<>(List.of(HOST, analytics));
        args.addAll(analyticsArgs(n));
        String name = String.format("A%03d", n);
        // Two calls with the same arguments must yield different job ids that each begin with the
        // endpoint number, e.g. n=7 gives a prefix of "007_".
        String first = (String) call(null, ANALYTICS_BDP_API.class, name, args);
        String second = (String) call(null, ANALYTICS_BDP_API.class, name, args);
        String jobId = jobId(first);
        assertTrue(jobId.startsWith(String.format("%03d_", n)), jobId);
        assertNotEquals(jobId, jobId(second));
        assertEquals(analyticsEcho(n, jobId, "20240101", "20240131"), first);
    }

    // Jobs 23-24: async servers, replies and error replies through the callback classes

    @Test
    void searcherAsyncReplies() throws Exception {
        CoreSearcher.AsyncProcessor<?> processor = new CoreSearcher.AsyncProcessor<>(null);
        assertEquals(StatusCheckCallback.class, processor.getProcessMapView().get("statusCheck").getResultHandler(null, 0).getClass());
        assertEquals(PR_BDA_SE_0027Callback.class, processor.getProcessMapView().get("PR_BDA_SE_0027").getResultHandler(null, 0).getClass());
        try (TTransport transport = framed(searcherAsync)) {
            CoreSearcher.Client client = new CoreSearcher.Client(new TBinaryProtocol(transport));
            assertEquals("OK", client.statusCheck());
            assertEquals("PR_BDA_SE_0027[DATE=20240131, limitCnt=10]", client.PR_BDA_SE_0027("20240131", 10));
            assertRefused(() -> client.PR_BDA_SE_0027("20240131", -1));
        }
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4, 5, 6, 7, 8})
    void analyticsAsyncReplies(int n) throws Throwable {
        String name = String.format("ANALYTICS_BDP_API_A%03d", n);
        assertEquals(name + "Callback",
                new coreAnalyticsApi.AsyncProcessor<>(null).getProcessMapView().get(name).getResultHandler(null, 0).getClass().getSimpleName());
        try (TTransport transport = framed(analyticsAsync)) {
            coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(new TBinaryProtocol(transport));
            List<Object> args = new ArrayList<>(List.of("job"));
            args.addAll(analyticsArgs(n));
            assertEquals(analyticsEcho(n, "job", "2024-01-01", "2024.01.31"),
                    ZlibDecompress.decompress((String) call(client, coreAnalyticsApi.Client.class, name, args)));
            args.set(args.size() - 3, -1);
            assertRefused(() -> call(client, coreAnalyticsApi.Client.class, name, args));
        }
    }

    // Error paths

    @Test
    void noServerPrintsTheNoticeAndGivesAnEmptyResult() throws Throwable {
        int closed = freePorts(1)[0];
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            assertEquals("", PR_NLP_SE_0001.PR_NLP_SE_0001(HOST, closed, "the quick brown fox", 2, "en"));
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(UTF_8).contains("Server does not respond to your request."), printed::toString);
    }

    @Test
    void refusedRequestGivesAnEmptyResult() throws Throwable {
        assertEquals("", PR_BDA_SE_0005.PR_BDA_SE_0005(HOST, searcher, "2024-01-01", "2024.01.31", "AND", "thrift", 10, -1, 1, "news"));
        assertEquals("", PR_NLP_SE_0002.PR_NLP_SE_0002(HOST, tokenizer, "the quick brown fox", 0, "en"));
        assertEquals("", ANALYTICS_BDP_API.A001(HOST, analytics, "thrift", "2024-01-01", "2024.01.31", 3, "B01", "C01", "all", -1, 2, 1));
    }

    /** The arguments of endpoint n after the job id, or after host and port: A007 also sends a version. */
    private static List<Object> analyticsArgs(int n) {
        List<Object> args = new ArrayList<>(List.of("thrift", "2024-01-01", "2024.01.31", 3, "B01", "C01", "all"));
        if (n == 7) {
            args.add("v2");
        }
        args.addAll(List.of(10, 2, 1));
        return args;
    }

    private static String analyticsEcho(int n, String jobId, String startDate, String endDate) {
        return String.format("ANALYTICS_BDP_API_A%03d[jobId=%s, searchPattern=thrift, startDate=%s, endDate=%s, searchData=3, "
                + "businessCode=B01, categoryCode=C01, section=all, %slimitCnt=10, pageCnt=2, currentPage=1]",
                n, jobId, startDate, endDate, n == 7 ? "version=v2, " : "");
    }

    private static String jobId(String echo) {
        Matcher jobId = Pattern.compile("jobId=([^,]*),").matcher(echo);
        assertTrue(jobId.find(), echo);
        return jobId.group(1);
    }

    private static Object call(Object target, Class<?> type, String name, List<Object> args) throws Throwable {
        Method method = Arrays.stream(type.getMethods()).filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
        try {
            return method.invoke(target, args.toArray());
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The callback's onError sends the stand-in's refusal as INTERNAL_ERROR with its message. */
    private static void assertRefused(Executable call) {
        TApplicationException e = assertThrows(TApplicationException.class, call);
        assertEquals(TApplicationException.INTERNAL_ERROR, e.getType());
        assertTrue(e.getMessage().contains("refuses a negative count or page: -1"), e::getMessage);
    }

    private static TTransport framed(int port) throws Exception {
        TTransport transport = new TFramedTransport(new TSocket(HOST, port));
        transport.open();
        return transport;
    }

    /**
     * All sockets stay bound until every port is read, so the ports are distinct from one another.
     */
    private static int[] freePorts(int count) throws Exception {
        ServerSocket[] sockets = new ServerSocket[count];
        int[] ports = new int[count];
        for (int i = 0; i < count; i++) {
            sockets[i] = new ServerSocket(0);
            ports[i] = sockets[i].getLocalPort();
        }
        for (ServerSocket socket : sockets) {
            socket.close();
        }
        return ports;
    }
}
