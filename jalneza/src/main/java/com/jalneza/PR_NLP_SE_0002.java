/*
 * Requests skip-grams of the supplied text from a remote Tokenizer service, passing N and a
 * language code. The call goes over a Thrift binary socket that exists only for this method. The
 * compressed string reply is passed through ZlibDecompress.decompress and returned, or an empty
 * string is returned if a TException occurs.
 */
package com.jalneza;

import com.jalneza.util.ZlibDecompress;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class PR_NLP_SE_0002{
	
    public static String PR_NLP_SE_0002( String currentSvr, Integer currentPort, String content, Integer N, String langCode) throws Throwable {
    
        TTransport transport = new TSocket(currentSvr, currentPort);
        TProtocol protocol = new TBinaryProtocol(transport);
        Tokenizer.Client client = new Tokenizer.Client(protocol);

        try {
            // On failure, a notice is printed and the transport closed, and execution continues to
            // the skipgram call.
            transport.open();
        } catch(TTransportException conEx) {
            System.out.println("##############################################");
            System.out.println("Server does not respond to your request." );
            System.out.println("Please contact the administrator.");
            System.out.println("##############################################");
            transport.close();
        }
        
        StringBuilder tmp = new StringBuilder(); // Generate the result

        try {
            // Content, N and langCode are forwarded unchanged. Non-Thrift exceptions from
            // decompression propagate to the caller.
            String dataCompressed = client.skipgram(content, N, langCode);
            String output = ZlibDecompress.decompress(dataCompressed);
            tmp.append(output);
        } catch (TException e) {
            // A failed call leaves the result empty.
        } finally {
            // The transport is released here on every exit from the try.
            transport.close();
        }
        return tmp.toString();
    }
}
