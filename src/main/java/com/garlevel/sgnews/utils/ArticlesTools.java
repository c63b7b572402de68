/*
 * Scales comma-separated percentages, even positions by x and odd by y: "50,25" with x 200 and y
 * 100 gives "100.0,25.0," with a trailing comma.
 */
package com.garlevel.sgnews.utils;

public class ArticlesTools {
    public static String getNums(String s,int x,int y){

        String[] ss = s.split(",");

        float[] zgfc=new float[ss.length];
        String result="";
        for (int i=0;i<ss.length;i++){
            zgfc[i]=Float.parseFloat(ss[i])/100;

            if (i%2==0){
                result= result+zgfc[i]*x+",";
            }else {
                result= result+zgfc[i]*y+",";
            }
        }
        return result;
    }
}
