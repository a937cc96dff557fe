/*
 * Calls the remote PR_BDA_SE_0025_0026 method with a normalized date range and a limit, over a
 * Thrift binary socket opened and closed within this method. It has the same shape as the
 * PR_BDA_SE_0024_0026 wrapper and differs only in which remote method it invokes. The string reply
 * is returned without decompression.
 */
package com.jalneza;

import java.io.IOException;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class PR_BDA_SE_0025_0026{
    public static  String PR_BDA_SE_0025_0026(String currentSvr, Integer currentPort, String startDate, String endDate, Integer limitCnt) throws TException, IOException {
    
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        CoreSearcher.Client client = new CoreSearcher.Client(protocol);

        try {
            // On failure, the method prints a notice and closes the transport, and execution still
            // reaches the remote call.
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
            // The separators are stripped, so yyyy.MM.dd becomes yyyyMMdd. A null date causes a
            // NullPointerException that this catch does not handle.
            startDate = startDate.replace("-", "").replace(".", "");
            endDate = endDate.replace("-", "").replace(".", "");
        
            // Unboxing a null limitCnt throws NullPointerException, which propagates to the
            // caller.
            tmp.append(client.PR_BDA_SE_0025_0026(startDate, endDate, limitCnt.intValue()));
        } catch (TException e) {
            // A failed call leaves the result empty.
        } finally {
            // Runs on both success and failure paths to close the socket.
            transport.close();
        }
        
        return tmp.toString();
    }
}
