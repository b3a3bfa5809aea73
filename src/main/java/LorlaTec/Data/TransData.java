/*
 * Holds three text strings, one each in the fields RU, EN and ES.
 */
package LorlaTec.Data;

public class TransData {
	public String RU;
	public String EN;
	public String ES;
	
	public TransData(String ru, String en, String es) {
		RU = ru;
		EN = en;
		ES = es;
	}
}
