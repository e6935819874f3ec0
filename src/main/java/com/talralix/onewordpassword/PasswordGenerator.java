/*
 * Derives a password from a word and a login name in steps whose results live in shared fields.
 * extractWord splits the word into at least ten single characters, extractNumber maps the name's
 * letters to phone-keypad digits padded to at least eight, and finalizedPassword turns each digit
 * into an uppercased word character, then rewrites repeated digits. Both extract methods must run
 * before finalizedPassword, which rebuilds preResult itself through getWordByNumber.
 */
package com.talralix.onewordpassword;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PasswordGenerator {

    List<String> wordArray = new ArrayList<>();
    /**
     * Index j holds the letters of keypad key j+2, so charPad yields digits 2 to 9.
     */
    String[] charPad = new String[]{"abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz"};
    /**
     * symbols[d-1] is the symbol placed for digit d at its fourth occurrence.
     */
    String[] symbols = new String[]{"!", "@", "#", "$", "%", "^", "&", "*", "(", ")"};
    List<Integer> numberArray = new ArrayList<>();
    List<String> preResult = new ArrayList<>();

    /**
     * With word secret and login anna, numberArray is [2,6,6,2,3,4,5,6] and preResult starts as
     * ETTECRET; digit 2 occurs twice so index 3 becomes e, digit 6 three times so index 7 becomes
     * 6, giving ETTeCRE6.
     */
    public String finalizedPassword(boolean symbolToggle) {

        getWordByNumber(); //preResult

        Object[] arr = numberArray.toArray();

        // The Letter Counter
        Map<Object, Integer> countMap = new HashMap<>();

        // Keys are the boxed digits, so equal digits share one count.
        for (Object o : arr) {
            if (countMap.containsKey(o)) {
                countMap.put(o, countMap.get(o) + 1);
            } else {
                countMap.put(o, 1);
            }
        }
        Log.d("Letter Counter: ", countMap.toString());

        // PROCESSING

        for ( Map.Entry<Object, Integer> entry : countMap.entrySet()) {

            List<Integer> location = numberLoc(numberArray, entry.getKey());

            // Counts are matched exactly, so a digit seen three times changes only its third place
            // and not its second, and five or more occurrences change nothing; each digit edits
            // only its own positions, so the map's iteration order does not alter the result.
            if (entry.getValue() == 2){ //second occurrence mod

               String selectedLetter = preResult.get(location.get(1));
               String lowercaseSelectedLetter = selectedLetter.toLowerCase();
               preResult.set(location.get(1), lowercaseSelectedLetter);
           }
            if (entry.getValue() == 3){ //third occurrence mod
               preResult.set(location.get(2), String.valueOf(numberArray.get(location.get(2))));
            }
            if (entry.getValue() == 4 && symbolToggle == true){ //fourth occurrence mod
                preResult.set(location.get(3), symbols[numberArray.get(location.get(3))-1]);
            }
        }

        String result = "";
        for (String s : preResult) {
            result = result + s;        }
        return result;
    }

    public void getWordByNumber (){
        preResult.clear();
        // Digit d selects word character d-1 and 0 selects character 9, so each digit 0 to 9
        // indexes within the ten characters extractWord guarantees.
        for (int x : numberArray){

            if (x == 0){
                preResult.add(wordArray.get(9).toUpperCase());
            } else {
                preResult.add(wordArray.get(x-1).toUpperCase());
            }
        }
    }

    public void extractNumber(String loginName) {

        numberArray.clear();

        // Only lowercase letters listed in charPad produce a digit, one each since the groups do
        // not overlap; uppercase letters, digits and symbols in the name are skipped.
        for (int i = 0; i < loginName.length(); i++) {

            for (int j = 0; j < charPad.length; j++) {

                if (charPad[j].contains(loginName.substring(i,i+1))){
                    numberArray.add(j+2);
                }
            }
        }

        // Pads to eight digits by counting up from the last one and wrapping 9 to 0, so [7,2,6]
        // becomes [7,2,6,7,8,9,0,1]; a name with no keypad letter starts from 1.
        if (numberArray.isEmpty()) {
            numberArray.add(1);
        }
        while (numberArray.size() < 8 ) { //generate 8 digit if less then 8 digits

        if (numberArray.get(numberArray.size()-1) < 9) {

            numberArray.add(numberArray.get(numberArray.size() - 1)+1);
        } else {
            numberArray.add(0);
        }
        }
    }

    public void extractWord(String oneWord, boolean includeSymbols) {

        wordArray.clear();

        for (int j = 0; j < oneWord.length(); j++){ //extract each character

            wordArray.add(oneWord.substring(j,j+1));
        }

        // Padding with z guarantees indexes 0 to 9 exist for getWordByNumber.
        while (wordArray.size() < 10 ){ //generate if less then 10 characters
            wordArray.add("z");
        }

        // indexOf picks only the first space, so any later spaces stay in the word as they are.
        if (wordArray.contains(" ")) //for spaces (when included symbols) in original string
        {
            if (includeSymbols) {
                wordArray.set(wordArray.indexOf(" "),"_");
            } else {
                wordArray.set(wordArray.indexOf(" "),"z");
            }
        }

    }

    public List<Integer> numberLoc (List<Integer> myList, Object key){

        int keyInt = (int) key;
        List<Integer> myLocationList = new ArrayList<>();

        for (int i=0; i< myList.size(); i++){
            // Both sides compare as int after unboxing, so the test is by value rather than by
            // Integer identity.
            if (myList.get(i) == keyInt){
                myLocationList.add(i);
            }
        }
        Log.d("Location ", "Location " + keyInt + ": " + myLocationList.toString()) ;

        return myLocationList;
    }
}
