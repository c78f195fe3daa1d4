/*
 * Keeps game state in two RMS record stores. One holds a single saved-game record with timer
 * values, difficulty, level, score, flags and a 9x9 grid; the other holds up to five name and
 * score entries. Values are written with DataOutputStream and read back into public static fields
 * that other screens read directly. The score store is seeded with five zero-score placeholders
 * when empty, and once it holds five entries a new score overwrites the lowest. It also handles
 * the name-entry form, saving the current GameHud score under the typed name.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class ScoreStore implements CommandListener {
	private GameCanvas2 gameCanvas;
	private RecordStore settingsStore, scoreStore;
	/**
	 * Filled by loadSettings from the saved-game record; when there are several records, the last
	 * one read wins.
	 */
	public static int minutes, seconds, centiseconds, difficulty, level, score;
	public static int[][] savedBoard;
	public static boolean hasSavedGame = false, levelComplete = false;
	/**
	 * Parallel arrays, where names[i] goes with scores[i], filled and sorted high to low by
	 * loadScores.
	 */
	public static int[] scores;
	public static String[] names;
	private Form nameForm;
	private Command okCommand, cancelCommand;
	private TextField nameField;
	
	public ScoreStore(GameCanvas2 gameCanvas) {
		this.gameCanvas = gameCanvas;
		// Both stores are created if absent. A failure is ignored and leaves any unopened handle
		// null.
		try {
		
			this.settingsStore = RecordStore.openRecordStore("pkp000", true);
			this.scoreStore = RecordStore.openRecordStore("pkp001", true);
		
	} catch(Exception e) {
		
	}
		this.createNewHighScore();
	}
	
	private void createNewHighScore() {
		// Only an empty store is seeded, with names *****1 to *****5 and score 0, so a fresh store
		// holds five rows.
		if (!this.hasScores())
		{
			for (int i = 1; i <= 5 ; i++) {
				this.saveScore("*****"+i,0);
			}
		}
	}
		
	private boolean hasScores() {
		// Uses the handle opened in the constructor; any store error is printed and treated as no
		// scores.
		try{if (this.scoreStore.getNumRecords() > 0) {				
				return true;
				}
			else {
				return false;
				}
			}
			catch (RecordStoreException record_error) {
				System.out.println(record_error);
				record_error.printStackTrace();
				
			}
			return false;
		}

	
	public final void showNameEntry() {
		System.out.println("come in Enter Name");
		this.nameForm = new Form("");
		// Names are limited to 12 characters of any input.
		this.nameField = new TextField("Enter name: ", "", 12, TextField.ANY);
		this.okCommand = new Command("Ok", Command.OK, 2);
		this.cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		this.nameForm.append(this.nameField);
		this.nameForm.addCommand(this.okCommand);
		this.nameForm.addCommand(this.cancelCommand);
		this.nameForm.setCommandListener(this);		
		this.gameCanvas.splash.midlet.showScreen(this.nameForm);
	}

	public final void commandAction(Command cmd, Displayable displayable) { 
	    if (cmd == this.okCommand) {
			// get user input and save
			String s = this.nameField.getString();
			// An empty entry is stored as No Name. OK and Cancel both reset the board, and the
			// form references are dropped either way.
			if (s.length() == 0) {
				s = "No Name";
			} 
			this.saveScore(s, GameHud.score);
		
			this.gameCanvas.board.reset();
		} else if (cmd == this.cancelCommand) {
			this.gameCanvas.board.reset();
		}
	    this.nameField = null;
	    this.nameForm = null;
	}
	
	private void saveScore(String userName, int score) {		
		try {
			  // The store is reopened on each save and closed at the end. Each entry is a UTF name
			  // followed by a 4-byte int score.
			  this.scoreStore = RecordStore.openRecordStore("pkp001", true);
			 
			  ByteArrayOutputStream oStream = new ByteArrayOutputStream();
			  DataOutputStream dataOut = new DataOutputStream(oStream);
			  dataOut.writeUTF(userName); 
			  dataOut.writeInt(score);
			  dataOut.flush();
			  byte b[] = oStream.toByteArray();
			 
			  // Below five records a new entry is appended; otherwise it overwrites the lowest, so
			  // this path never grows the store past five. With all five at 0 and a new score of
			  // 350, the last-enumerated 0 is replaced.
			  if (this.scoreStore.getNumRecords() < 5)
			  {
				
				  this.scoreStore.addRecord(b, 0, b.length);
				 
			  }
			  else
			  {
				
				  int scoreID = findLowestScoreId();
				  this.scoreStore.setRecord(scoreID, b, 0, b.length);
			  }
			   oStream.reset();
			  oStream.close();
			  dataOut.close();
			  this.scoreStore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Problen in Write Score DB="+e);
		}
	}
	 
	private int findLowestScoreId() {
		int score = 147483647, lastID = 0, recordID = 0;
		try {
			RecordEnumeration e = this.scoreStore.enumerateRecords(null, null, true);

			while (e.hasNextElement())
			{
				recordID = e.nextRecordId();

				ByteArrayInputStream bIn = new ByteArrayInputStream(this.scoreStore.getRecord(recordID));
				DataInputStream dataIn = new DataInputStream(bIn);
				String userName = dataIn.readUTF(); 
				int score_new = dataIn.readInt();
				System.out.println("UserName = " + userName);				
				
				// The <= test gives ties to the record seen last in the enumeration; if no record
				// is read, 0 is returned.
				if(score_new <= score)
				{
					score = score_new;
					lastID = recordID;
				}

			}
		} catch (Exception e) {
			System.out.println("line no 272"+e);
			e.printStackTrace();
		}
		return lastID;
	}
 
	public final void loadScores() {		
		try {
			
			this.scoreStore = RecordStore.openRecordStore("pkp001", true);
			byte b[] = new byte[100];
			ByteArrayInputStream bIn = new ByteArrayInputStream(b);
			DataInputStream dataIn = new DataInputStream(bIn);
			scores = new int[this.scoreStore.getNumRecords()];
			names = new String[this.scoreStore.getNumRecords()];
			// Records are fetched by IDs 1 to n, so this needs IDs that run without gaps from 1.
			// One 100-byte buffer is reused for every record, and bIn.reset rewinds the stream
			// before the next one.
			int i = 1;
			while (i <= this.scoreStore.getNumRecords()) {
				this.scoreStore.getRecord(i, b, 0);
				names[i - 1] = dataIn.readUTF();
				 scores[i - 1] = dataIn.readInt();
				 bIn.reset();
				 i = i + 1;
			}
			// Exchange sort into descending order over indices 0 to 4, so it needs at least five
			// entries, which the seeding and the five-record cap supply. Scores 10, 40, 20 in the
			// first three slots end as 40, 20, 10.
			for (int x = 0; x < 4; x++) {
				for (int y = x + 1; y < 5; y++) {
					if (scores[x] < scores[y]) {
						int temp = scores[x];
						String tempname = names[x];
						scores[x] = scores[y];
						names[x] = names[y];
						scores[y] = temp;
						names[y] = tempname;
					}
				}
			}
			
			bIn.close();
			dataIn.close();
			this.scoreStore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Problen in Read Score DB="+e);
		}
	}
	
	public final void saveSettings(boolean hasSavedGame, int minutes, int seconds, int centiseconds, int difficulty, int level, int score, boolean levelComplete, int[][] gridState) {		
		try {
			
			this.settingsStore = RecordStore.openRecordStore("pkp000", true);
			ByteArrayOutputStream oStream = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(oStream);
			// Record layout is the saved flag, six ints, levelComplete, the grid ints row by row,
			// then difficulty again; loadSettings reads through the grid and leaves the trailing
			// int unread.
			dataOut.writeBoolean(hasSavedGame);
			dataOut.writeInt(minutes);
			dataOut.writeInt(seconds);
			dataOut.writeInt(centiseconds);
			dataOut.writeInt(difficulty);
			dataOut.writeInt(level);
			dataOut.writeInt(score);
			dataOut.writeBoolean(levelComplete);
			for (int i = 0; i < gridState.length; i++) {
				for (int j = 0; j < gridState[i].length; j++) {
					dataOut.writeInt(gridState[i][j]);
				}
			}
			dataOut.writeInt(difficulty);
			dataOut.flush();
			byte b[] = oStream.toByteArray();
			 
			  // The enumeration is walked to its end and that record ID is overwritten, so
			  // repeated saves keep a single settings record instead of appending.
			  if (this.settingsStore.getNumRecords() > 0)
			  {
				  int recordID = 1;
				  RecordEnumeration e = this.settingsStore.enumerateRecords(null, null, true);
				  while (e.hasNextElement())
				  {
					recordID = e.nextRecordId();
				  }
				 
				  this.settingsStore.setRecord(recordID, b, 0, b.length);
			  }
			  else
			  {				 
				  this.settingsStore.addRecord(b, 0, b.length);
			  }
			  oStream.reset();
			  oStream.close();
			  dataOut.close();
			  this.settingsStore.closeRecordStore();
			 
		} catch (Exception e) {
			System.out.println("Problen in Write Setting DB="+e);
		}
	}
	
	public final void loadSettings() {		
		try {
			
			this.settingsStore = RecordStore.openRecordStore("pkp000", true);
			// Each record is read into one 1500-byte buffer, and the loop overwrites the statics
			// for every record, so the values from the highest ID remain. savedBoard is always
			// read as 9x9.
			byte b[] = new byte[1500];
			ByteArrayInputStream bIn = new ByteArrayInputStream(b);
			DataInputStream dataIn = new DataInputStream(bIn);
			int i = 1;
			while (i <= this.settingsStore.getNumRecords()) {
				this.settingsStore.getRecord(i, b, 0);
				hasSavedGame = dataIn.readBoolean();
				minutes = dataIn.readInt();
				seconds = dataIn.readInt();
				centiseconds = dataIn.readInt();
				difficulty = dataIn.readInt();
				level = dataIn.readInt();
				score = dataIn.readInt();
				levelComplete = dataIn.readBoolean();
				savedBoard = new int[9][9];
				for (int x = 0; x < 9; x++) {
					for (int y = 0; y < 9; y++) {
						savedBoard[x][y] = dataIn.readInt();
					}
				}
				bIn.reset();
				i = i + 1;
			}
			
			
			bIn.close();
			dataIn.close();
			this.settingsStore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Problen in Read Setting DB="+e);
		}
	}
	
	
}
