/*
 * Sends ten related analytics queries to a remote Thrift service and returns each reply as text.
 * Each static method opens its own blocking socket to the given host and port, wraps it in a
 * binary protocol and a generated client, and calls one numbered remote operation. All follow the
 * same order: open, strip '-' and '.' from both dates, tag the request with a job id made of a
 * three-digit prefix and a generated string, call, decompress, close. No fields are shared, so
 * each call uses its own connection. A Thrift exception yields an empty string, while any other
 * failure reaches the caller after the transport is closed.
 */
package com.jalneza;

import com.jalneza.util.ZlibDecompress;
import com.jalneza.util.randomStringGenerator;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class ANALYTICS_BDP_API{
    /**
     * Returns the decompressed reply of remote operation A001 for the given filters and paging
     * values, or an empty string when the call raises a TException; every argument except the two
     * dates is forwarded unchanged.
     */
    public static String A001( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{
        
        // The socket is created unconnected, so nothing touches the network until open() below.
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        // The client writes requests and reads replies through the protocol, which encodes them in
        // Thrift's binary format over this one socket.
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            // Opening sits in its own try so that an unreachable server prints a notice instead of
            // throwing out of the method at this point.
            transport.open();
        }catch(TTransportException conEx){
            // The notice goes only to standard output; the caller gets no exception from this
            // block.
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            // Closing here does not end the method: control still reaches the date handling and
            // the remote call below, now with a closed transport.
            transport.close();
        }

	// Holds at most one reply; if it is still empty on return, the caller knows a Thrift error was
	// swallowed below.
	StringBuilder tmp = new StringBuilder();
        
            try{
                // Removing both separators turns YYYY-MM-DD or YYYY.MM.DD into YYYYMMDD before
                // sending; a null date throws NullPointerException, which this catch does not
                // handle, so it reaches the caller after finally closes the transport.
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                // A new value is generated on each call, so two identical queries still carry
                // different job ids.
                String UUID = randomStringGenerator.generateString();

                // The prefix matches the method number, so the id is "001_" followed by the
                // generated string.
                String jobId = "001_" + UUID;
                // Blocks until the server answers; the reply arrives compressed as a String and is
                // only usable after decompression.
                String dataCompressed = client.ANALYTICS_BDP_API_A001(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, limitCnt, pageCnt, currentPage);
                // An exception thrown by decompression is not a TException, so it is not swallowed
                // and passes to the caller.
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                // Every path closes the transport here, an exception included.
                transport.close();
            }
        
        // Either the whole decompressed reply or "" after a swallowed TException; null is never
        // returned on a normal return.
        return tmp.toString();
    }
    
    /**
     * Same flow as A001 but calls remote operation A002, with the same parameters in the same
     * order.
     */
    public static String A002( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{
        
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            // A failed open only prints the notice and closes; the method still goes on to the
            // remote call.
            transport.open();
        }catch(TTransportException conEx){
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }

	StringBuilder tmp = new StringBuilder();
        
            try{
                // Same normalisation as A001: both '-' and '.' are removed, so "YYYY.MM.DD" and
                // "YYYY-MM-DD" send the same value.
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                String UUID = randomStringGenerator.generateString();
        
                // The "002_" prefix ties the job id to this operation; the suffix differs on every
                // call.
                String jobId = "002_" + UUID;
                String dataCompressed = client.ANALYTICS_BDP_API_A002(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, limitCnt, pageCnt, currentPage);
                // Any failure thrown during decompression propagates; only TException from the
                // call is absorbed.
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                transport.close();
            }
        
        
        // Empty string when the call raised a TException.
        return tmp.toString();
    }
    
    /**
     * Same flow as A001 but calls remote operation A003.
     */
    public static String A003( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{
        
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            // A refused connection does not throw from here; see the catch below.
            transport.open();
        }catch(TTransportException conEx){
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }

	StringBuilder tmp = new StringBuilder();
        
            try{
                // A null startDate or endDate throws before the remote call is attempted, and the
                // transport is still closed by finally.
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                String UUID = randomStringGenerator.generateString();
        
                // Job id for this operation, for example "003_" followed by the generated string.
                String jobId = "003_" + UUID;
                // The nine query arguments follow the job id in the same order as in A001.
                String dataCompressed = client.ANALYTICS_BDP_API_A003(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, limitCnt, pageCnt, currentPage);
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                transport.close();
            }

        // Returns "" if the remote call raised a TException, otherwise the decompressed reply.
        return tmp.toString();
    }
    
    /**
     * Same flow as A001 but calls remote operation A004.
     */
    public static String A004( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{

	//Starting thrift transport
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            // Opening is attempted once; there is no retry after a failure.
            transport.open();
        }catch(TTransportException conEx){
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }

	StringBuilder tmp = new StringBuilder();
        
            try{
                // Only '-' and '.' are stripped; any other separator, such as '/', is sent to the
                // server unchanged.
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                String UUID = randomStringGenerator.generateString();
        
                // The "004_" prefix keeps job ids from this method apart from those of the other
                // nine.
                String jobId = "004_" + UUID;
                String dataCompressed = client.ANALYTICS_BDP_API_A004(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, limitCnt, pageCnt, currentPage);
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                transport.close();
            }

        // Result of operation A004, or "" after a swallowed TException.
        return tmp.toString();
    }
    
    /**
     * Same flow as A001 but calls remote operation A005.
     */
    public static String A005( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{

	//Starting thrift transport
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            // Each call builds and opens a fresh socket; no connection is reused between calls or
            // methods.
            transport.open();
        }catch(TTransportException conEx){
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }


	StringBuilder tmp = new StringBuilder();
        
            try{
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                String UUID = randomStringGenerator.generateString();
        
                // Job id with prefix "005_".
                String jobId = "005_" + UUID;
                // Blocks on the remote service; a TException here skips the append and leaves the
                // result empty.
                String dataCompressed = client.ANALYTICS_BDP_API_A005(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, limitCnt, pageCnt, currentPage);
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                transport.close();
            }
        
        // Returns the reply text of operation A005, or "" on a TException.
        return tmp.toString();
    }
    
    /**
     * Same flow as A001 but calls remote operation A006.
     */
    public static String A006( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{

	//Starting thrift transport
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            transport.open();
        }catch(TTransportException conEx){
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }

	StringBuilder tmp = new StringBuilder();
        
            try{
                // The normalisation changes only the local copies of the date arguments; the
                // caller's strings are not affected.
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                String UUID = randomStringGenerator.generateString();
        
                // Job id with prefix "006_".
                String jobId = "006_" + UUID;
                String dataCompressed = client.ANALYTICS_BDP_API_A006(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, limitCnt, pageCnt, currentPage);
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                // Closing in finally also covers a NullPointerException from the dates or an
                // exception from decompression.
                transport.close();
            }

        return tmp.toString();
    }
    
    /**
     * Differs from the others by one extra version argument, which is forwarded to remote
     * operation A007 between section and limitCnt; the caller must supply it in that position.
     */
    public static String A007( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, String version, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{

	//Starting thrift transport
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            // A failed open prints the notice and the method continues to the call below.
            transport.open();
        }catch(TTransportException conEx){
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }

	StringBuilder tmp = new StringBuilder();
            try{
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                String UUID = randomStringGenerator.generateString();
        
                // Job id with prefix "007_".
                String jobId = "007_" + UUID;
                // The argument order here must match the remote A007 signature: version comes
                // after section and before the three paging values.
                String dataCompressed = client.ANALYTICS_BDP_API_A007(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, version, limitCnt, pageCnt, currentPage);
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                transport.close();
            }
        
        // Returns the decompressed A007 reply, or "" on a TException.
        return tmp.toString();
    }
    
    /**
     * Same flow as A001 but calls remote operation A008.
     */
    public static String A008( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{

	//Starting thrift transport
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            transport.open();
        }catch(TTransportException conEx){
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }

	StringBuilder tmp = new StringBuilder();
            try{
                // Both dates go through the same two replace calls, so start and end always reach
                // the server in the same form.
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                String UUID = randomStringGenerator.generateString();
        
                // Job id with prefix "008_".
                String jobId = "008_" + UUID;
                String dataCompressed = client.ANALYTICS_BDP_API_A008(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, limitCnt, pageCnt, currentPage);
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                transport.close();
            }
        
        // Result of operation A008, or "" after a swallowed TException.
        return tmp.toString();
    }
    
    /**
     * Same flow as A001 but calls remote operation A009.
     */
    public static String A009( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{

	//Starting thrift transport
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            // Open failure handling is the same as in the other methods: print, close, continue.
            transport.open();
        }catch(TTransportException conEx){
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }

	StringBuilder tmp = new StringBuilder();
            try{
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                String UUID = randomStringGenerator.generateString();
        
                // Job id with prefix "009_".
                String jobId = "009_" + UUID;
                String dataCompressed = client.ANALYTICS_BDP_API_A009(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, limitCnt, pageCnt, currentPage);
                // Decompression runs only after a successful remote call; a TException skips it
                // entirely.
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                transport.close();
            }
        // Result of operation A009, or "" after a swallowed TException.
        return tmp.toString();
    }
    
    /**
     * Same flow as A001 but calls remote operation A010.
     */
    public static String A010( String currentSvr, Integer currentPort, String searchPattern,  String startDate, String endDate, Integer searchData, String businessCode, String categoryCode, String section, Integer limitCnt, Integer pageCnt, Integer currentPage) throws Throwable{

	//Starting thrift transport
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        coreAnalyticsApi.Client client = new coreAnalyticsApi.Client(protocol);
        try{
            // Same open step as the other methods; a failure here is printed rather than thrown.
            transport.open();
        }catch(TTransportException conEx){
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request.");
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }

	StringBuilder tmp = new StringBuilder();
            try{
                startDate = startDate.replace("-","").replace(".","");
                endDate = endDate.replace("-","").replace(".","");
        
                String UUID = randomStringGenerator.generateString();
        
                // Job id with prefix "010_", the last of the ten numbered operations.
                String jobId = "010_" + UUID;
                // The paging values limitCnt, pageCnt and currentPage are passed last, as in every
                // other method.
                String dataCompressed = client.ANALYTICS_BDP_API_A010(jobId, searchPattern, startDate, endDate, searchData, businessCode, categoryCode, section, limitCnt, pageCnt, currentPage);
                String output = ZlibDecompress.decompress(dataCompressed);
                tmp.append(output);
            }catch(TException te){
                // A failed call leaves the result empty.
            }finally{
                // The transport is closed here whether the call succeeded, raised a TException or
                // threw anything else.
                transport.close();
            }
        
        // Returns the decompressed A010 reply, or "" when the call raised a TException.
        return tmp.toString();
    }
}
