/*
 * Runs one CoreSearcher query with extra AND, OR and NOT query strings, each passed through
 * unchanged, over a Thrift binary socket that is opened and closed inside the single method. Both
 * dates lose their dash and dot separators before the remote PR_BDA_SE_0005_02 call. The
 * compressed string reply is then passed through ZlibDecompress.decompress, and the result is
 * returned as text.
 */
package com.jalneza;

import com.jalneza.util.ZlibDecompress;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class PR_BDA_SE_0005_02{
    public static  String PR_BDA_SE_0005_02(String currentSvr, Integer currentPort, String startDate, String endDate, String Operator, String Query, String andQuery, String orQuery, String notQuery, Integer limitCnt, Integer pageCnt, Integer currentPage, String domainOpt) throws Throwable {
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        CoreSearcher.Client client = new CoreSearcher.Client(protocol);

        try {
            // If the connection cannot be made, the method prints a notice and closes the
            // transport, but it does not return. Control still reaches the remote call.
            transport.open();
        } catch(TTransportException conEx) {
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request." );
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }

        StringBuilder tmp = new StringBuilder();
       
        try {
            // A value shaped yyyy.MM.dd becomes yyyyMMdd. A null date raises NullPointerException,
            // which escapes the method because only TException is caught.
            startDate = startDate.replace("-", "").replace(".", "");
            endDate = endDate.replace("-", "").replace(".", "");

            // The argument order here must match the remote signature: the three extra query
            // strings come after Query and before the limit and paging values.
            String dataCompressed = client.PR_BDA_SE_0005_02(startDate, endDate, Operator, Query, andQuery, orQuery, notQuery, limitCnt, pageCnt, currentPage, domainOpt);
            String output = ZlibDecompress.decompress(dataCompressed);
            tmp.append(output);
        } catch(TException e) {
            // A failed call leaves the result empty.
        } finally {
            transport.close();
        }
        // This is the decompressed reply, or an empty string when no output was appended.
        return tmp.toString();
    }
}
