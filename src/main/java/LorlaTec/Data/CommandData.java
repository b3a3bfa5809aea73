/*
 * Holds one queued command string and its remaining delay in milliseconds.
 */
package LorlaTec.Data;

public class CommandData {
	public String command = "";
	public long time = 0;
	
	public CommandData(String cmd, long t) {
		command = cmd;
		time = t;
	}
}
